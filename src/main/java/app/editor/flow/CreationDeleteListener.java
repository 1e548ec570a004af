package app.editor.flow;

import android.widget.Toast;

import audio.editor.audio.cutter.videotomp3.free.R;

import java.io.File;

import app.dialog.CommonDialog;
import app.dialog.CreationMoreDialog;
import app.task.DeleteAudioTask;

/**
 * On confirmation, deletes the creation's file if present, shows a toast and starts
 * DeleteAudioTask with both positions. Nothing happens when audio is null or the delete fails.
 */
public class CreationDeleteListener implements CommonDialog.OkCallback {
    public final EditorState owner;


    @Override
    public void onOk(CommonDialog dialog) {
        if (owner.audio != null) {
            File file = new File(owner.audio.path);
            // A file that cannot be deleted keeps its row, and no toast is shown.
            if (file.exists() && !file.delete()) {
                return;
            }
            Toast.makeText(((CreationMoreDialog) owner.view).activity, R.string.creation_delete_success, Toast.LENGTH_LONG).show();
            new DeleteAudioTask(owner.position, owner.toolId).execute();
        }
    }

    public CreationDeleteListener(EditorState owner) {
        this.owner = owner;
    }
}

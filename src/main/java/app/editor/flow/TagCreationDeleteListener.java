package app.editor.flow;

import android.widget.Toast;

import audio.editor.audio.cutter.videotomp3.free.R;

import app.dialog.CommonDialog;
import app.dialog.CreationMoreDialog;
import app.task.DeleteTagTask;

/**
 * Deletes no file here and does not check audio. Only toolId reaches DeleteTagTask, after the
 * toast.
 */
public class TagCreationDeleteListener implements CommonDialog.OkCallback {
    public final EditorState owner;


    @Override
    public void onOk(CommonDialog dialog) {
        Toast.makeText(((CreationMoreDialog) owner.view).activity, R.string.creation_delete_success, Toast.LENGTH_LONG).show();

        new DeleteTagTask(owner.toolId).execute();

    }

    public TagCreationDeleteListener(EditorState owner) {
        this.owner = owner;
    }
}

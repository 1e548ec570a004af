package app.editor.flow;

import android.widget.Toast;

import java.io.File;

import app.dialog.CommonDialog;
import app.dialog.CreationMoreDialog;
import app.task.DeleteTagTask;
import audio.editor.audio.cutter.videotomp3.free.R;
import loader.FileLoadTask;

/**
 * On confirmation, deletes every audio file in the folder of the chosen creation (the tab's tool
 * folder), shows a toast and lets that tab reload through DeleteTagTask.
 */
public class CreationDeleteAllListener implements CommonDialog.OkCallback {
    public final EditorState owner;

    public CreationDeleteAllListener(EditorState owner) {
        this.owner = owner;
    }

    @Override
    public void onOk(CommonDialog dialog) {
        if (owner.audio == null || owner.audio.path == null) {
            return;
        }
        File[] files = new File(owner.audio.path).getParentFile().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && FileLoadTask.AUDIO_EXTENSIONS.contains(FileLoadTask.extensionOf(file.getName()))) {
                    file.delete();
                }
            }
        }
        Toast.makeText(((CreationMoreDialog) owner.view).activity, R.string.creation_delete_success, Toast.LENGTH_LONG).show();
        new DeleteTagTask(owner.toolId).execute();
    }
}

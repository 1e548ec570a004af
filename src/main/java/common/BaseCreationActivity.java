package common;

import app.dialog.AudioPlayDialog;
import app.model.AudioItem;
import base.BaseEditorActivity;

/**
 * Base of the my-creations screen: plays a creation in AudioPlayDialog.
 */
public abstract class BaseCreationActivity extends BaseEditorActivity {
    public AudioPlayDialog playDialog;

    @Override
    public void initPresenter() {
    }

    public void playAudio(AudioItem item) {
        if (playDialog != null) {
            playDialog.dismissIfShowing();
        }
        // Float.MIN_VALUE: no playback speed given.
        playDialog = new AudioPlayDialog(this, item, item.path, Float.MIN_VALUE);
        playDialog.show();
    }
}

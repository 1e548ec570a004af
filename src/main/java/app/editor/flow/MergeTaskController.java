/*
 * Holds the merge screen's item list, dialogs and SimplePlayer. When ActivityTaskCallback reports
 * that playback has ended or failed, onItemReady resets the finished item and frees the player.
 */
package app.editor.flow;

import java.util.ArrayList;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;
import app.editor.view.MergeView;
import app.media2.SimplePlayer;
import app.model.AudioItem;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.MergeActivity;

public class MergeTaskController {

    public MergeView activity;
    public ArrayList<AudioItem> items;
    public AudioItem currentItem;
    public NameDialog nameDialog;
    public ProcessingDialog progressDialog;
    public SimplePlayer player;

    public MergeTaskController(MergeView activity) {
        this.activity = activity;
    }

    /**
     * Refreshes through MergeActivity's adapter, so activity must be a MergeActivity. A null item
     * leaves the player untouched.
     */
    public void onItemReady(AudioItem item) {
        if (item != null) {
            item.state = 1;
            ((MergeActivity) activity).adapter.notifyDataSetChanged();
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }


}

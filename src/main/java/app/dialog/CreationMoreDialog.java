/*
 * Full-screen action menu for one saved creation. It offers ringtone setting, sharing, deleting
 * this item, deleting all, and details. One click handler serves every action. Delete, delete-all
 * and details open a CommonDialog, and ringtone opens a SetAsRingtoneDialog, before this menu
 * closes itself. The delete callbacks and all item data go through an EditorState presenter that
 * is built from the constructor arguments.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

import app.editor.flow.CreationDeleteAllListener;
import app.editor.flow.CreationDeleteListener;
import app.editor.flow.EditorState;
import app.format.time.DurationFormatter;
import app.media.RingtoneSetter;
import app.model.AudioItem;
import app.view.CreationMoreView;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;
import util.CommonUtils;

public class CreationMoreDialog extends Dialog implements CreationMoreView {
    /**
     * Copies of the constructor arguments, used to build the presenter. The click handler reads
     * the item through presenter.audio rather than this audio field.
     */
    public Activity    activity;
    public int         position;
    public AudioItem   audio;
    public int         toolId;

    public EditorState presenter;

    /**
     * Each handled branch shows any follow-up dialog first and then closes this menu, so the
     * follow-up is left on screen alone.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.delete_all_view: {
                    // Delete-all asks first. Yes runs CreationDeleteAllListener with the shared
                    // presenter. No has no host set, so it only closes the confirmation.
                    CommonDialog dialog = new CommonDialog(activity);
                    dialog.titleView.setText(R.string.common_notice);
                    dialog.messageView.setText(R.string.creation_delete_all_confirm_message);
                    dialog.cancelView.setText(R.string.common_no);
                    dialog.okView.setText(R.string.common_yes);
                    dialog.okCallback = new CreationDeleteAllListener(presenter);
                    dialog.show();
                    dismissIfShowing();
                    break;
                }
                case R.id.delete_view: {
                    CommonDialog dialog = new CommonDialog(activity);
                    dialog.titleView.setText(R.string.common_notice);
                    dialog.messageView.setText(R.string.creation_delete_confirm_message);
                    dialog.cancelView.setText(R.string.common_no);
                    dialog.okView.setText(R.string.common_yes);
                    // Same confirmation as delete-all, but Yes runs CreationDeleteListener, which
                    // works from the same presenter that holds this item and its position.
                    dialog.okCallback = new CreationDeleteListener(presenter);
                    dialog.show();
                    dismissIfShowing();
                    break;
                }
                case R.id.details_view:
                    // Without an item no details dialog appears, but the menu still closes below.
                    if (presenter.audio != null) {
                        String title = String.format(MusicEditorApplication.getAppContext()
                                .getString(R.string.common_audio_info_title), presenter.audio.title);
                        String duration = String.format(MusicEditorApplication.getAppContext()
                                .getString(R.string.common_audio_info_duration),
                                DurationFormatter.formatDuration(presenter.audio.duration));
                        String size = String.format(MusicEditorApplication.getAppContext()
                                .getString(R.string.common_audio_info_size),
                                CommonUtils.formatSize(presenter.audio.size));
                        String path = String.format(MusicEditorApplication.getAppContext()
                                .getString(R.string.common_audio_info_path), presenter.audio.path);
                        // Entries are separated by a line holding one space, giving a gap between
                        // them: title, gap, duration, gap, size, gap, path.
                        StringBuffer buffer = new StringBuffer().append(title).append("\n \n").append(duration)
                                .append("\n \n").append(size).append("\n \n").append(path);
                        CommonDialog dialog = new CommonDialog(activity);
                        dialog.titleView.setText(R.string.creation_details);
                        dialog.messageView.setText(buffer.toString());
                        // Only OK stays visible. It has no okCallback here, so its listener simply
                        // closes the details.
                        dialog.cancelView.setVisibility(View.GONE);
                        dialog.show();
                    }
                    dismissIfShowing();
                    break;
                case R.id.root_layout:
                    dismissIfShowing();
                    break;
                case R.id.set_as_ringtone_and_more_view:
                    // Hands the same item to a separate dialog, which is shown before this menu is
                    // dismissed.
                    new SetAsRingtoneDialog(activity, presenter.audio).show();
                    dismissIfShowing();
                    break;
                case R.id.share_view:
                    try {
                        // Receivers get the file's media store entry (a saved creation is handed to
                        // the media scanner) with read access; a file uri only when it has none.
                        Uri uri = RingtoneSetter.findUri(getContext().getContentResolver(), presenter.audio.path);
                        if (uri == null) {
                            uri = Uri.fromFile(new File(presenter.audio.path));
                        }
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("audio/*");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        // Lets the receiving app read the uri it is handed.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        activity
                                .startActivity(Intent.createChooser(intent,
                                        MusicEditorApplication.getAppContext().getString(R.string.creation_share_title)));
                    } catch (Exception ex) {
                        // A failure while looking up the uri or starting the chooser is only
                        // logged, and the menu still closes below.
                        ex.printStackTrace();
                    }
                    dismissIfShowing();
                    break;
                // Clicks from any other view leave the menu open.
                default:
                    break;
            }
        }
    };

    public CreationMoreDialog(Activity activity, int position, AudioItem audio, int toolId) {
        super(activity, R.style.CommonDialogStyle);

        this.activity = activity;
        this.position = position;
        this.audio = audio;
        this.toolId = toolId;

        setContentView(R.layout.creation_more_dialog);

        RelativeLayout rootLayout = findViewById(R.id.root_layout);
        rootLayout.setOnClickListener(clickListener);
        TextView setAsView = findViewById(R.id.set_as_ringtone_and_more_view);
        setAsView.setOnClickListener(clickListener);
        TextView shareView = findViewById(R.id.share_view);
        shareView.setOnClickListener(clickListener);
        TextView deleteView = findViewById(R.id.delete_view);
        deleteView.setOnClickListener(clickListener);
        TextView deleteAllView = findViewById(R.id.delete_all_view);
        deleteAllView.setOnClickListener(clickListener);
        TextView detailsView = findViewById(R.id.details_view);
        detailsView.setOnClickListener(clickListener);

        // The presenter is created last. The click listeners read presenter and presenter.audio,
        // which are only needed once the dialog is showing.
        this.presenter = new EditorState(this, this.position, this.audio, this.toolId);
    }

    /**
     * Lets each branch close the menu without first checking whether it is already gone.
     */
    public void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();

        // Stretches the window to the full screen after each show.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

}

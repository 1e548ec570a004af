/*
 * Offers the audio item as ringtone, alarm tone or notification sound, and closes on a background
 * tap. Each of the three options first closes the dialog. Then, only if PermissionChecker grants
 * for the activity, it hands the item's path and title to RingtoneSetter with the matching
 * RingtoneManager type. A failure while setting the sound is printed and otherwise ignored, and
 * without permission nothing is set.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.media.RingtoneManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import audio.editor.audio.cutter.videotomp3.free.R;

import app.editor.flow.MultiTask;
import app.media.RingtoneSetter;
import app.model.AudioItem;
import support.PermissionChecker;
import app.view.SetAsView;

/**
 * 设置铃声对话框类
 */
public class SetAsDialog extends Dialog implements SetAsView {

  public Activity activity;
  public AudioItem item;
  public MultiTask presenter;

  public SetAsDialog(final Activity activity, AudioItem item) {
    super(activity, R.style.CommonDialogStyle);
    this.activity = activity;
    this.item = item;

    setContentView(R.layout.set_as_more_dialog);

    ((RelativeLayout) findViewById(R.id.root_layout)).setOnClickListener(clickListener);

    ((TextView) findViewById(R.id.ringtone_view)).setOnClickListener(clickListener);

    ((TextView) findViewById(R.id.alarm_tone_view)).setOnClickListener(clickListener);

    ((TextView) findViewById(R.id.notification_view)).setOnClickListener(clickListener);

    // Created after the listeners are attached; clicks cannot arrive before the dialog is shown,
    // so it is set by the time a click is handled.
    this.presenter = new MultiTask(this, this.item);
  }

  /**
   * Guards dismiss with isShowing, so repeated taps or a call on an unshown dialog do nothing.
   */
  public void closeDialog() {
    if (this.isShowing()) {
      this.dismiss();
    }
  }

  public View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      // The cases cast presenter.first to the AudioItem and presenter.second to this dialog, so
      // the presenter must hold them in those slots. The dialog closes before the permission
      // check, so it closes whether or not the sound gets set.
      MultiTask presenter = SetAsDialog.this.presenter;
      int viewId = view.getId();
      switch (viewId)
      {
        case R.id.alarm_tone_view:
          ((SetAsDialog)presenter.second).closeDialog();
          if (PermissionChecker.hasPermission(((SetAsDialog)presenter.second).activity)) {
            try
            {
              new RingtoneSetter().setAsSystemSound(RingtoneManager.TYPE_ALARM, ((AudioItem)presenter.first).path, ((AudioItem)presenter.first).title);
            }
            catch (Exception e)
            {
              e.printStackTrace();
            }
          }
          break;
        case R.id.notification_view:
          ((SetAsDialog)presenter.second).closeDialog();
          if (PermissionChecker.hasPermission(((SetAsDialog)presenter.second).activity)) {
            try
            {
              new RingtoneSetter().setAsSystemSound(RingtoneManager.TYPE_NOTIFICATION, ((AudioItem)presenter.first).path, ((AudioItem)presenter.first).title);
            }
            catch (Exception e)
            {
              e.printStackTrace();
            }
          }
          break;
        case R.id.ringtone_view:
          ((SetAsDialog)presenter.second).closeDialog();
          if (PermissionChecker.hasPermission(((SetAsDialog)presenter.second).activity)) {
            try
            {
              new RingtoneSetter().setAsSystemSound(RingtoneManager.TYPE_RINGTONE, ((AudioItem)presenter.first).path, ((AudioItem)presenter.first).title);
            }
            catch (Exception e)
            {
              e.printStackTrace();
            }
          }
          break;
        case R.id.root_layout:
          ((SetAsDialog)presenter.second).closeDialog();
          break;
        default:
          break;
      }
    }
  };

}

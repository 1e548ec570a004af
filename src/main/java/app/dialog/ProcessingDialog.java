/*
 * Full-screen busy dialog that runs an animation on an image, shows a native ad and keeps the
 * screen on while it is displayed. The ad view is given the registry's selectSlotA loader and
 * notified at construction, before the dialog is shown; progressView is bound but not set here.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import audio.editor.audio.cutter.videotomp3.free.R;
import audio.editor.audio.cutter.videotomp3.free.ad.google.view.NativeAdViewListGallery;
import app.ads.admob.AdSlotRegistry;

public class ProcessingDialog extends Dialog {
  public ImageView processingView;
  public TextView progressView;
  public NativeAdViewListGallery adView;

  public ProcessingDialog(Context context) {
    super(context, R.style.CommonDialogStyle);
    setContentView(R.layout.processing_dialog);
    processingView = findViewById(R.id.processing_view);
    progressView = findViewById(R.id.progress_view);
    adView = findViewById(R.id.native_ad_view);
    adView.setNativeAdLoader(AdSlotRegistry.getInstance().selectSlotA);
    adView.notifyAdLoaded();
    Animation processingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.processing_anim);
    // The linear interpolator keeps the animation at a constant speed instead of easing in and
    // out.
    processingAnim.setInterpolator(new LinearInterpolator());
    processingView.startAnimation(processingAnim);
  }

  @Override
  public void show() {
    super.show();
    WindowManager.LayoutParams params = getWindow().getAttributes();
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.MATCH_PARENT;
    getWindow().setAttributes(params);
    // The keep-screen-on flag belongs to this dialog's window, so it applies only while the dialog
    // is showing.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }
}

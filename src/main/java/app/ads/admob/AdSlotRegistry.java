/*
 * Owns every native AdSlot used by the editor screens and loads or releases them from activity
 * lifecycle events. getInstance lazily creates one registry, and init then runs with the
 * Application. init creates each slot with the native unit id string as both its primary and
 * fallback id, then registers the lifecycle callbacks. Resuming a listed activity calls loadAd on
 * its slots, which also releases what they held before, and destroying LauncherActivity releases
 * the ad of every slot. topSlot and middleSlot are aliases, not separate slots.
 */
package app.ads.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.CompressActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.ConvertActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.LauncherActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.MergeActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.MixActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.MuteActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.RemoveActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.ReverseActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.SelectActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.SpeedActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.SplitActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.TagActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.VideoToAudioActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.VolumeActivity;
import audio.editor.audio.cutter.videotomp3.free.R;

public class AdSlotRegistry {

  public static AdSlotRegistry instance;

  public static AdSlotRegistry getInstance() {
    // The unlocked check skips the lock once the instance exists, and the second check inside the
    // lock stops two racing first callers from each creating a registry.
    if (instance == null) {
      synchronized (AdSlotRegistry.class) {
        if (instance == null) {
          instance = new AdSlotRegistry();
        }
      }
    }
    return instance;
  }

  public AdSlot launcherSlot;
  public AdSlot launcherSlotB;
  public AdSlot launcherSlotC;
  public AdSlot launcherSlotD;
  public AdSlot launcherSlotE;
  public AdSlot launcherSlotF;
  public AdSlot launcherSlotG;
  public AdSlot mergeSlot;
  public AdSlot selectSlot;
  public AdSlot selectSlotA;
  public AdSlot convertSlot;
  public AdSlot videoToAudioSlot;
  public AdSlot mixSlot;
  public AdSlot compressSlot;
  public AdSlot tagSlot;
  public AdSlot splitSlot;
  public AdSlot reverseSlot;
  public AdSlot speedSlot;
  public AdSlot removeSlot;
  public AdSlot muteSlot;
  public AdSlot volumeSlot;
  /**
   * init assigns these to the same objects as launcherSlotG and launcherSlotF rather than to slots
   * of their own.
   */
  public AdSlot topSlot;
  public AdSlot middleSlot;

  /**
   * The slot fields stay null until this runs, and the callbacks registered at the end read them
   * each time an event arrives.
   */
  public void init(Application app) {
    // Both constructor arguments read the same resource, so the fallback retry in NativeAdLoader
    // requests the same unit id as the first attempt.
    launcherSlotE =
        new AdSlot(
            app.getString(R.string.admob_NativeAd),app.getString(R.string.admob_NativeAd));
    launcherSlotD =
        new AdSlot(
            app.getString(R.string.admob_NativeAd),app.getString(R.string.admob_NativeAd));
    launcherSlotG =
        new AdSlot(
            app.getString(R.string.admob_NativeAd),app.getString(R.string.admob_NativeAd));
    launcherSlotF =
        new AdSlot(
            app.getString(R.string.admob_NativeAd),app.getString(R.string.admob_NativeAd));
    launcherSlotC =
        new AdSlot(
            app.getString(R.string.admob_NativeAd),app.getString(R.string.admob_NativeAd));
    launcherSlotB =
        new AdSlot(
            app.getString(R.string.admob_NativeAd),app.getString(R.string.admob_NativeAd));
    selectSlotA =
        new AdSlot(
            app.getString(R.string.admob_NativeAd),app.getString(R.string.admob_NativeAd));
    launcherSlot =
        new AdSlot(
            app.getString(R.string.admob_NativeAd), app.getString(R.string.admob_NativeAd));
    mergeSlot = new AdSlot(app.getString(R.string.admob_NativeAd),app.getString(R.string.admob_NativeAd));
    convertSlot = new AdSlot(app.getString(R.string.admob_NativeAd), app.getString(R.string.admob_NativeAd));
    videoToAudioSlot =
        new AdSlot(
            app.getString(R.string.admob_NativeAd),app.getString(R.string.admob_NativeAd));
    mixSlot = new AdSlot(app.getString(R.string.admob_NativeAd),app.getString(R.string.admob_NativeAd));
    compressSlot =
        new AdSlot(
            app.getString(R.string.admob_NativeAd),app.getString(R.string.admob_NativeAd));
    tagSlot = new AdSlot(app.getString(R.string.admob_NativeAd),app.getString(R.string.admob_NativeAd));
    splitSlot = new AdSlot(app.getString(R.string.admob_NativeAd),app.getString(R.string.admob_NativeAd));
    reverseSlot =
        new AdSlot(
            app.getString(R.string.admob_NativeAd),app.getString(R.string.admob_NativeAd));
    speedSlot = new AdSlot(app.getString(R.string.admob_NativeAd), app.getString(R.string.admob_NativeAd));
    removeSlot = new AdSlot(app.getString(R.string.admob_NativeAd),app.getString(R.string.admob_NativeAd));
    muteSlot = new AdSlot(app.getString(R.string.admob_NativeAd),app.getString(R.string.admob_NativeAd));
    volumeSlot =
        new AdSlot(
            app.getString(R.string.admob_NativeAd), app.getString(R.string.admob_NativeAd));
    selectSlot = new AdSlot(app.getString(R.string.admob_NativeAd), app.getString(R.string.admob_NativeAd));
    // Because of this aliasing, loading launcherSlotG or launcherSlotF also loads topSlot or
    // middleSlot.
    topSlot = launcherSlotG;
    middleSlot = launcherSlotF;
    app.registerActivityLifecycleCallbacks(
        new Application.ActivityLifecycleCallbacks() {

          @Override
          public void onActivityCreated(
              Activity activity, Bundle savedInstanceState) {}

          @Override
          public void onActivityDestroyed(Activity activity) {
            // Only the destruction of LauncherActivity releases ads. Destroying another screen
            // leaves its slot's ad held until that slot loads again or the launcher is destroyed.
            if (activity instanceof LauncherActivity) {
              // The list covers all 21 slots created in init, each once; the two aliases are
              // covered through launcherSlotG and launcherSlotF.
              launcherSlotE.destroyAd();
              launcherSlotD.destroyAd();
              launcherSlotG.destroyAd();
              launcherSlotF.destroyAd();
              launcherSlotC.destroyAd();
              launcherSlotB.destroyAd();
              selectSlotA.destroyAd();
              launcherSlot.destroyAd();
              mergeSlot.destroyAd();
              convertSlot.destroyAd();
              videoToAudioSlot.destroyAd();
              mixSlot.destroyAd();
              compressSlot.destroyAd();
              tagSlot.destroyAd();
              splitSlot.destroyAd();
              reverseSlot.destroyAd();
              speedSlot.destroyAd();
              removeSlot.destroyAd();
              muteSlot.destroyAd();
              volumeSlot.destroyAd();
              selectSlot.destroyAd();
            }
          }

          @Override
          public void onActivityPaused(Activity activity) {}

          @Override
          public void onActivityResumed(Activity activity) {
            // Every resume reloads, and loadAd releases the previous ad first, so returning to a
            // screen drops its old ad and requests a new one.
            AdSlot slot;
            // The instanceof checks run in order and the first match wins, so a listed activity
            // that subclasses an earlier listed one would get the earlier slot.
            if (activity instanceof LauncherActivity) {
              // The launcher loads six slots here and launcherSlot through the shared call at the
              // end, seven in all.
              launcherSlotE.loadAd();
              launcherSlotD.loadAd();
              launcherSlotC.loadAd();
              launcherSlotB.loadAd();
              launcherSlotG.loadAd();
              launcherSlotF.loadAd();
              slot = launcherSlot;
            } else if (activity instanceof SelectActivity) {
              // selectSlotA loads on every SelectActivity resume, before the editor type check can
              // return early.
              selectSlotA.loadAd();
              // the second select slot is only loaded for editor type 10003
              if (((SelectActivity) activity).presenter.editorType != 10003) {
                return;
              }
              slot = selectSlot;
            } else if (activity instanceof MergeActivity) {
              slot = mergeSlot;
            } else if (activity instanceof ConvertActivity) {
              slot = convertSlot;
            } else if (activity instanceof VideoToAudioActivity) {
              slot = videoToAudioSlot;
            } else if (activity instanceof MixActivity) {
              slot = mixSlot;
            } else if (activity instanceof CompressActivity) {
              slot = compressSlot;
            } else if (activity instanceof TagActivity) {
              slot = tagSlot;
            } else if (activity instanceof SplitActivity) {
              slot = splitSlot;
            } else if (activity instanceof ReverseActivity) {
              slot = reverseSlot;
            } else if (activity instanceof SpeedActivity) {
              slot = speedSlot;
            } else if (activity instanceof RemoveActivity) {
              slot = removeSlot;
            } else if (activity instanceof MuteActivity) {
              slot = muteSlot;
            } else if (activity instanceof VolumeActivity) {
              slot = volumeSlot;
            } else {
              // Any other activity loads nothing.
              return;
            }
            // Example: resuming MixActivity sets slot to mixSlot and reaches this single call.
            slot.loadAd();
          }

          @Override
          public void onActivitySaveInstanceState(
              Activity activity, Bundle outState) {}

          @Override
          public void onActivityStarted(Activity activity) {}

          @Override
          public void onActivityStopped(Activity activity) {}
        });
  }
}

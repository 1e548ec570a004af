/*
 * Tracks the foreground activity for the ad manager: resumes write AdManager.activity, destroys
 * clear it, and the other lifecycle callbacks do nothing.
 */
package app.ads.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import audio.editor.audio.cutter.videotomp3.free.ad.google.AdPreparingActivity;

/**
 * Keeps AdManager.activity on the activity in front, which AdPreparingActivity hands to the listeners.
 */
public class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
  public final AdManager manager;

  public ActivityCallbacks(AdManager manager) {
    this.manager = manager;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    // Resuming the ad activity itself leaves the previous activity in place, so the ad screen
    // never becomes the reference.
    if (!(activity instanceof AdPreparingActivity)) {
      manager.activity = activity;
    }
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    // Only the current activity clears the field; destroying an older one in the stack leaves the
    // reference untouched.
    if (manager.activity == activity) {
      manager.activity = null;
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}

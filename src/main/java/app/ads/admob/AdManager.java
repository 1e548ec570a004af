/*
 * Tracks interstitial ads in a lazily created singleton. loadInterstitialAd sends a request with
 * the interstitial unit id from resources and appends a null placeholder to loadedAds.
 * LoadCallback later puts the received ad into the first placeholder and attaches an
 * InterstitialCallback, which sets adShowing and readyToShow and calls loadPending or
 * loadAll(true). launchAdActivity opens AdPreparingActivity only when readyToShow is set, no ad is
 * marked showing, and loadedAds holds a non-null ad. Every load method reads context, so context
 * must be assigned before the first load.
 */
package app.ads.admob;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import audio.editor.audio.cutter.videotomp3.free.R;
import audio.editor.audio.cutter.videotomp3.free.ad.google.AdPreparingActivity;

import java.util.ArrayList;
import java.util.List;

import q4.k_2;

import adlistener.AdListener;

public class AdManager {
  public static AdManager instance = null;

  public Context context;

  /**
   * Null entries mark requests still in flight, and loadAll refuses to run while any remain.
   */
  public List<y4.a_2> loadedAds = new ArrayList<>();

  public boolean readyToShow = false;
  public boolean adShowing = false;
  public boolean active;
  public Activity activity;
  public List<AdListener> listeners = new ArrayList<>();

  /**
   * loadAll fills this from loadedAds, and each loadPending call takes one entry from the front.
   */
  public List<y4.a_2> pendingAds = new ArrayList<y4.a_2>();

  public static AdManager getInstance() {
    // The null check runs inside the class lock, so callers racing on the first call share one
    // instance.
    synchronized (AdManager.class) {
      if (instance == null) {
        instance = new AdManager();
      }
      return instance;
    }
  }

  public AdManager loadInterstitialAd() {
    y4.b_2 dl = new LoadCallback(this);
    String interId = context.getResources().getString(R.string.admob_interstitialAd);
    q4.e_2.a_2 builder = new q4.e_2.a_2();
    y4.a_2.a(context, interId, new q4.e_2(builder), dl);
    // LoadCallback only stores an ad into an existing null slot, so the placeholder must be in the
    // list by the time the callback runs.
    loadedAds.add(null);
    return this;
  }

  public void loadPending() {
    // When the queue is empty, this method does nothing.
    if (!pendingAds.isEmpty()) {
      try {
        y4.a_2 inters = pendingAds.remove(0);
        y4.b_2 dl = new y4.b_2() {
          @Override
          public void b(Object ad) {
            // the loaded ad is not kept
          }
        };
        String interId = context.getResources().getString(R.string.admob_interstitialAd);
        q4.e_2.a_2 builder = new q4.e_2.a_2();
        y4.a_2.a(context, interId, new q4.e_2(builder), dl);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public boolean loadAll(boolean force) {
    boolean blockedOnProgress = false;
    for (y4.a_2 inters : loadedAds) {
      if (inters == null) {
        blockedOnProgress = true;
      }
    }
    if (blockedOnProgress) {
      return false;
    }
    // Example: if loadedAds holds one ad, loadAll(false) returns false here. loadAll(true) goes
    // on, copies that ad into pendingAds and then takes it back off the front.
    if (!force) {
      for (y4.a_2 inters : loadedAds) {
        if (inters != null) {
          return false;
        }
      }
    }

    pendingAds.clear();

    pendingAds.addAll(loadedAds);
    // With nothing held there is no queued ad to take, and the request below still goes out.
    y4.a_2 inters = pendingAds.isEmpty() ? null : pendingAds.remove(0);
    y4.b_2 dl = new y4.b_2() {
      @Override
      public void b(Object ad) {
        // the loaded ad is not kept
      }
    };
    String interId = context.getResources().getString(R.string.admob_interstitialAd);
    q4.e_2.a_2 builder = new q4.e_2.a_2();
    y4.a_2.a(context, interId, new q4.e_2(builder), dl);
    return true;
  }

  public void launchAdActivity() {
    if (!readyToShow) {
      return;
    }

    boolean isReady = false;
    for (y4.a_2 inters : loadedAds) {
      if (inters != null) {
        isReady = true;
      }
    }

    // adShowing is set before the activity starts, so repeated calls open it only once until
    // InterstitialCallback.a clears the flag.
    if (!adShowing && isReady) {
      adShowing = true;
      int modes = AdPreparingActivity.UNSET;
      Intent intent = new Intent(context, AdPreparingActivity.class);
      // context may be a non-Activity context, and Android only lets such a context start an
      // activity in a new task.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }
  }

  /**
   * On success, attaches an InterstitialCallback to the loaded ad and puts the ad in place of a
   * null placeholder. On error, tries the next queued ad.
   */
  static class LoadCallback extends y4.b_2 {
    public AdManager manager;

    LoadCallback(AdManager manager) {
      this.manager = manager;
    }

    @Override
    public void b(Object ad) {
      ((y4.a_2) ad).b(new InterstitialCallback(this));
      // indexOf(null) picks the earliest pending request; for example, [adA, null, null] gives 1.
      int placeholder = manager.loadedAds.indexOf(null);
      if (placeholder >= 0) {
        manager.loadedAds.set(placeholder, (y4.a_2) ad);
      }
    }

    @Override
    public void a(k_2 error) {
      manager.loadPending();
    }
  }
}

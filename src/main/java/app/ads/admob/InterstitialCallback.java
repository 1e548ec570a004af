/*
 * Passes interstitial events to the AdManager reached through its LoadCallback owner. d marks an
 * ad as showing and clears pending ads, b calls loadPending, a resets both flags and calls
 * loadAll(true), and c does nothing.
 */
package app.ads.admob;

import q4.j_2;

public class InterstitialCallback extends j_2 {

    public final AdManager.LoadCallback owner;

    public InterstitialCallback(AdManager.LoadCallback owner) {
        this.owner = owner;
    }


    @Override
    public void d() {
        owner.manager.adShowing = true;
        owner.manager.readyToShow = false;
        owner.manager.pendingAds.clear();
        owner.manager.launchAdActivity();
    }

    @Override
    public void b(q4.a_2 ad) {
        owner.manager.loadPending();
    }

    @Override
    public void c() {

    }

    @Override
    public void a() {
        owner.manager.adShowing = false;
        owner.manager.readyToShow = false;
        owner.manager.loadAll(true);
    }
}

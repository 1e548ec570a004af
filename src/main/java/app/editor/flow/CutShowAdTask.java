/*
 * Runnable that sets AdManager's readyToShow flag, launches the ad screen and clears the flag as
 * soon as that call returns.
 */
package app.editor.flow;

import app.ads.admob.AdManager;

public class CutShowAdTask implements Runnable {

    @Override
    public void run() {
        AdManager.getInstance().readyToShow = true;
        AdManager.getInstance().launchAdActivity();
        AdManager.getInstance().readyToShow = false;
    }

    public CutShowAdTask(CutInfoBinder binder) {
    }
}

/*
 * Sets readyToShow, launches the AdManager ad activity, then clears the flag; the constructor
 * argument is unused.
 */
package app.editor.flow;

import app.ads.admob.AdManager;

public class ForceSyncTask implements Runnable {

    public ForceSyncTask(Object syncHost) {
    }

    @Override
    public void run() {
        AdManager.getInstance().readyToShow = true;
        AdManager.getInstance().launchAdActivity();
        AdManager.getInstance().readyToShow = false;
    }
}

/*
 * Raises AdManager's readyToShow just around launchAdActivity(), then lowers it again; the
 * constructor argument is never stored.
 */
package app.editor.flow;

import app.ads.admob.AdManager;

public class ForceRetryTask implements Runnable {

    public ForceRetryTask(Object syncOwner) {
    }

    @Override
    public void run() {
        AdManager.getInstance().readyToShow = true;
        AdManager.getInstance().launchAdActivity();
        AdManager.getInstance().readyToShow = false;
    }
}

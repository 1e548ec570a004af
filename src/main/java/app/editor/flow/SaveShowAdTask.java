/*
 * Runnable that sets AdManager's readyToShow flag, calls launchAdActivity, and clears the flag
 * once that call returns.
 */
package app.editor.flow;

import app.ads.admob.AdManager;

public class SaveShowAdTask implements Runnable {

    @Override
    public void run() {
        AdManager.getInstance().readyToShow = true;
        AdManager.getInstance().launchAdActivity();
        AdManager.getInstance().readyToShow = false;
    }

    public SaveShowAdTask(SaveController controller) {
    }
}

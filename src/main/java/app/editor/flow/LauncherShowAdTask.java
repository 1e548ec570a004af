/*
 * Runnable that raises AdManager's readyToShow flag only for one launchAdActivity call; its
 * constructor argument is ignored.
 */
package app.editor.flow;

import app.ads.admob.AdManager;

public class LauncherShowAdTask implements Runnable {
    public LauncherShowAdTask(LauncherMenuHandler controller) {
    }

    @Override
    public void run() {
        AdManager.getInstance().readyToShow = true;
        AdManager.getInstance().launchAdActivity();
        AdManager.getInstance().readyToShow = false;
    }
}

/*
 * Runnable that raises AdManager's readyToShow flag, calls launchAdActivity, and lowers the flag
 * once that call returns.
 */
package app.editor.flow;

import app.ads.admob.AdManager;

public class TagShowAdTask implements Runnable {
    @Override
    public void run() {
        AdManager.getInstance().readyToShow = true;
        AdManager.getInstance().launchAdActivity();
        AdManager.getInstance().readyToShow = false;
    }

    public TagShowAdTask(TagEditorLoader loader) {
    }
}

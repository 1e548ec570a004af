/*
 * Converts dp to pixels using the app's display density, rounded to nearest: 10 dp at density 1.5
 * gives 15.
 */
package app.util;

import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;

public class DensityUtils {

    public static int dpToPx(float dp) {
        float density = MusicEditorApplication.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}

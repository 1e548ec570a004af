/*
 * Shows toasts through the application context, so callers need no Activity; length takes
 * Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
 */
package app.base;

import android.widget.Toast;

import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;

/**
 * Shows a toast on the application context.
 */
public class ToastHelper {

    public static void show(int resId, int length) {
        Toast.makeText(MusicEditorApplication.getAppContext(), resId, length).show();
    }

    public static void show(String text, int length) {
        Toast.makeText(MusicEditorApplication.getAppContext(), text, length).show();
    }
}

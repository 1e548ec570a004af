/*
 * Stateless Runnable that shows the long save-success toast; its single instance is made once in
 * the static initializer and can be handed to anything taking a Runnable.
 */
package app.editor.flow;

import android.widget.Toast;

import audio.editor.audio.cutter.videotomp3.free.R;

import app.base.ToastHelper;

public final class ShowSaveSuccessToast implements Runnable
{
    public static final ShowSaveSuccessToast instance;
    
    @Override
    public final void run() {
        ToastHelper.show(R.string.common_save_successfully, Toast.LENGTH_LONG);
    }
    
    static {
        instance = new ShowSaveSuccessToast();
    }
}

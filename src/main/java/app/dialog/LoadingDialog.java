/*
 * Full-screen loading overlay. Tapping its layout closes it, but only while it is cancelable. That
 * flag is kept in step with the dialog's own cancelable setting by overriding setCancelable, so
 * one call governs back-key cancel and tap-to-close alike.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import audio.editor.audio.cutter.videotomp3.free.R;

public class LoadingDialog extends Dialog implements View.OnClickListener {
    /**
     * Starts true, matching a dialog's default of being cancelable.
     */
    public boolean cancelable = true;

    public LoadingDialog(Context context) {
        super(context, R.style.CommonDialogStyle);

        setContentView(R.layout.loading_dialog);

        LinearLayout loadingLayout = findViewById(R.id.loading_layout);
        loadingLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loading_layout:

                // The isShowing check keeps a tap that arrives during closing from dismissing
                // twice.
                if (cancelable && isShowing()) {
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        // Copied after the superclass call so onClick sees the same value the dialog uses.
        cancelable = flag;
    }

    @Override
    public void show() {
        super.show();

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }
}

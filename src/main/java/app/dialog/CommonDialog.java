/*
 * Two-button dialog that callers configure through its public fields. They set the title, message
 * and button texts, and optionally okCallback and host, before show(). OK and Cancel each get
 * their own listener object, which reads okCallback and host only at click time, so both may be
 * assigned after construction. With neither set, either button just closes the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import audio.editor.audio.cutter.videotomp3.free.R;

public class CommonDialog extends Dialog {
    /**
     * Optional. If set, Cancel calls its finish() before the dialog closes.
     */
    public HostActivity host;
    /**
     * Optional. If set, OK calls onOk with this dialog before it closes.
     */
    public OkCallback   okCallback;

    public TextView titleView;
    public TextView messageView;

    public TextView cancelView;
    public TextView okView;

    public CommonDialog(Context context) {
        super(context, R.style.CommonDialogStyle);

        setContentView(R.layout.common_dialog);

        titleView = findViewById(R.id.title_view);
        messageView = findViewById(R.id.message_view);

        cancelView = findViewById(R.id.cancel_view);
        cancelView.setOnClickListener(new CancelButtonListener(this));

        okView = findViewById(R.id.ok_view);
        okView.setOnClickListener(new OkButtonListener(this));
    }

    public interface OkCallback {
        void onOk(CommonDialog dialog);
    }

    public interface HostActivity {
        void finish();
    }

}

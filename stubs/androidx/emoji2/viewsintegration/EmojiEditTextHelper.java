// Stand-in for androidx.emoji2 EmojiEditTextHelper (AndroidX is not served as a jar): only the members this app calls; no emoji processing.
package androidx.emoji2.viewsintegration;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class EmojiEditTextHelper {
    public final HelperInternal mHelper;

    public EmojiEditTextHelper(EditText editText, boolean expectInitializedEmojiCompat) {
        mHelper = new HelperInternal(editText);
    }

    public static class HelperInternal {
        public final EditText mEditText;
        public boolean enabled = true;

        HelperInternal(EditText editText) {
            mEditText = editText;
        }

        /** The connection is passed through. */
        public InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
            return inputConnection;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}

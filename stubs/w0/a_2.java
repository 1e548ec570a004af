// Stand-in for androidx.emoji2 EmojiEditTextHelper (obfuscated w0.a_2; AndroidX is not served as a jar): only the members this app calls; no emoji processing.
package w0;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class a_2 {
    public final b_2 a;

    public a_2(EditText editText, boolean expectInitializedEmojiCompat) {
        a = new b_2(editText);
    }

    public static class b_2 {
        public final EditText a;
        public boolean enabled = true;

        b_2(EditText editText) {
            a = editText;
        }

        /** onCreateInputConnection: the connection is passed through. */
        public InputConnection b(InputConnection inputConnection, EditorInfo editorInfo) {
            return inputConnection;
        }

        /** setEnabled. */
        public void c(boolean enabled) {
            this.enabled = enabled;
        }
    }
}

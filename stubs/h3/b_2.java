// Stand-in for Glide's generated GlideApp (obfuscated h3.b_2; Glide is not served as a jar): points at the Glide stand-in.
package h3;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class b_2 {
    /** with(context). */
    public static RequestManager d(Context context) {
        return Glide.with(context);
    }
}

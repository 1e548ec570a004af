// Stand-in for androidx.multidex.MultiDex (AndroidX is not served as a jar): the JVM needs no secondary dex files.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
    /** Nothing to load here. */
    public static void install(Context context) {
    }
}

// Stand-in for androidx.multidex.MultiDex (obfuscated f1.a_2; AndroidX is not served as a jar): the JVM needs no secondary dex files.
package f1;

import android.content.Context;

public final class a_2 {
    /** install: nothing to load here. */
    public static void e(Context context) {
    }
}

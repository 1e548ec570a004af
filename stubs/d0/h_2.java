// Stand-in for androidx.core.content.res.ResourcesCompat's color state list cache (obfuscated d0.h_2; AndroidX is not served as a jar): only the members this app calls.
package d0;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.Objects;
import java.util.WeakHashMap;

/** a: a TypedValue per thread; b: the cache per resources and theme; c: the cache lock. */
public final class h_2 {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();
    public static final WeakHashMap<b_2, SparseArray<a_2>> b = new WeakHashMap<>(0);
    public static final Object c = new Object();

    /** A cached list (a) with the configuration it was inflated under (b). */
    public static class a_2 {
        public final ColorStateList a;
        public final Configuration b;

        public a_2(ColorStateList value, Configuration configuration) {
            a = value;
            b = configuration;
        }
    }

    /** Cache key: resources a with theme b. */
    public static final class b_2 {
        public final Resources a;
        public final Resources.Theme b;

        public b_2(Resources resources, Resources.Theme theme) {
            a = resources;
            b = theme;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof b_2 && a.equals(((b_2) o).a) && Objects.equals(b, ((b_2) o).b);
        }

        @Override
        public int hashCode() {
            return Objects.hash(a, b);
        }
    }
}

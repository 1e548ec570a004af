// Stand-in for androidx.core.content.res.ResourcesCompat's color state list cache (AndroidX is not served as a jar): only the members this app calls.
package androidx.core.content.res;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.Objects;
import java.util.WeakHashMap;

/** A TypedValue per thread, the cache per resources and theme, and the cache lock. */
public final class ResourcesCompat {
    public static final ThreadLocal<TypedValue> sTempTypedValue = new ThreadLocal<>();
    public static final WeakHashMap<ColorStateListCacheKey, SparseArray<ColorStateListCacheEntry>> sColorStateCaches = new WeakHashMap<>(0);
    public static final Object sColorStateCacheLock = new Object();

    /** A cached list with the configuration it was inflated under. */
    public static class ColorStateListCacheEntry {
        public final ColorStateList mValue;
        public final Configuration mConfiguration;

        public ColorStateListCacheEntry(ColorStateList value, Configuration configuration) {
            mValue = value;
            mConfiguration = configuration;
        }
    }

    /** Cache key: resources with a theme. */
    public static final class ColorStateListCacheKey {
        public final Resources mResources;
        public final Resources.Theme mTheme;

        public ColorStateListCacheKey(Resources resources, Resources.Theme theme) {
            mResources = resources;
            mTheme = theme;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ColorStateListCacheKey && mResources.equals(((ColorStateListCacheKey) o).mResources)
                    && Objects.equals(mTheme, ((ColorStateListCacheKey) o).mTheme);
        }

        @Override
        public int hashCode() {
            return Objects.hash(mResources, mTheme);
        }
    }
}

/*
 * Static helpers over Context. checkPermission checks a permission for this process,
 * getMainExecutor and getExecutor return a main-thread executor chosen by SDK level, and
 * getColorStateList resolves color state lists through the shared cache in ResourcesCompat, keyed
 * by theme. getColor picks the themed or the older lookup. The nested classes are thin wrappers
 * that call Context methods with no version check of their own; getMainExecutor calls
 * MainExecutorHolder only on P and above.
 */
package app.compat.resources;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.core.content.res.ColorStateListInflaterCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.res.ResourcesCompat.ColorStateListCacheEntry;
import androidx.core.content.res.ResourcesCompat.ColorStateListCacheKey;
import androidx.core.os.HandlerExecutor;

import java.io.File;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

/**
 * Helper for accessing features in {@link Context}.
 */
@SuppressLint("PrivateConstructorForUtilityClass")
public class ContextUtils {
   public static final Object LOCK = new Object();

   /**
    * The check uses this process's own pid and uid, so it returns
    * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the calling app. A null permission
    * throws NullPointerException.
    */
   public static int checkPermission(Context context, String permission) {
      Objects.requireNonNull(permission, "permission must be non-null");
      int pid = android.os.Process.myPid();
      int uid = android.os.Process.myUid();
      return context.checkPermission(permission, pid, uid);
   }

   public static Executor getMainExecutor(Context context) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
         return MainExecutorHolder.getMainExecutor(context);
      }
      // Below P, each call wraps a new Handler on the context's main looper, so the executor posts
      // runnables to the main thread.
      Handler handler = new Handler(context.getMainLooper());
      return new HandlerExecutor(handler);
   }

   /**
    * Same as getMainExecutor.
    */
   public static Executor getExecutor(Context context) {
      return getMainExecutor(context);
   }

   public static ColorStateList getColorStateList(Context context, int id) {
      Resources resources = context.getResources();
      Resources.Theme theme = context.getTheme();
      // Cache entries are keyed first by the Resources and Theme pair, then by resource id.
      ColorStateListCacheKey key = new ColorStateListCacheKey(resources, theme);
      ColorStateList inflated = null;
      ColorStateList result = null;
      // Only lookup and removal hold the cache lock. XML inflation below runs outside the lock, so other
      // threads are not blocked while parsing.
      synchronized (ResourcesCompat.sColorStateCacheLock) {
         SparseArray<ColorStateListCacheEntry> entries = ResourcesCompat.sColorStateCaches.get(key);
         if (entries != null && entries.size() > 0) {
            ColorStateListCacheEntry entry = entries.get(id);
            if (entry != null) {
               // a cached entry is only valid for the configuration it was inflated with
               if (entry.mConfiguration.equals(resources.getConfiguration())) {
                  result = entry.mValue;
               } else {
                  // Dropping the stale entry lets the code below inflate and cache a fresh one for
                  // the current configuration.
                  entries.remove(id);
               }
            }
         }
      }
      if (result == null) {
         // Each thread reuses one TypedValue across calls instead of allocating one per call.
         ThreadLocal<TypedValue> typedValues = ResourcesCompat.sTempTypedValue;
         TypedValue value = typedValues.get();
         if (value == null) {
            value = new TypedValue();
            typedValues.set(value);
         }
         // resolveRefs is true, so a chain of references is followed and type describes the final
         // value.
         resources.getValue(id, value, true);
         int type = value.type;
         // plain color values are left to the framework, only XML resources are inflated here
         if (type < TypedValue.TYPE_FIRST_COLOR_INT || type > TypedValue.TYPE_LAST_COLOR_INT) {
            XmlResourceParser xml = resources.getXml(id);
            try {
               inflated = ColorStateListInflaterCompat.createFromXml(resources, xml, theme);
            } catch (Exception e) {
               // A failure is only logged; inflated stays null, and the framework fallback below
               // supplies the result.
               Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
         }
         // Only lists inflated here are cached. Framework results are returned uncached, so a
         // later call repeats that lookup.
         if (inflated != null) {
            synchronized (ResourcesCompat.sColorStateCacheLock) {
               WeakHashMap<ColorStateListCacheKey, SparseArray<ColorStateListCacheEntry>> caches = ResourcesCompat.sColorStateCaches;
               SparseArray<ColorStateListCacheEntry> entries = caches.get(key);
               // The first list cached for a Resources and Theme pair creates that pair's
               // SparseArray here.
               if (entries == null) {
                  entries = new SparseArray<>();
                  caches.put(key, entries);
               }
               // The stored configuration is what the next lookup compares against before it
               // reuses this entry.
               entries.append(id, new ColorStateListCacheEntry(inflated, key.mResources.getConfiguration()));
               result = inflated;
            }
         } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = resources.getColorStateList(id, theme);
         } else {
            result = resources.getColorStateList(id);
         }
      }
      return result;
   }

   public static int getColor(Context context, int id) {
      // On M and above the theme-aware Context.getColor is used; older levels call
      // Resources.getColor(int), which takes no theme.
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? ContextUtils.SystemServices.getColor(context, id) : context.getResources().getColor(id);
   }

   public static class SystemServices {
      public static int getColor(Context context, int id) {
         return context.getColor(id);
      }

      public static <T> T getSystemService(Context context, Class<T> serviceClass) {
         return context.getSystemService(serviceClass);
      }

      public static String getSystemServiceName(Context context, Class<?> serviceClass) {
         return context.getSystemServiceName(serviceClass);
      }

   }

   public static class ContextDirs {
      public static File getNoBackupFilesDir(Context context) {
         return context.getNoBackupFilesDir();
      }

      public static File getCodeCacheDir(Context context) {
         return context.getCodeCacheDir();
      }

      public static Drawable getDrawable(Context context, int id) {
         return context.getDrawable(id);
      }
   }

   public static class ActivityStarter {
      public static void startActivity(Context context, Intent intent, Bundle options) {
         context.startActivity(intent, options);
      }

      public static void startActivities(Context context, Intent[] intents, Bundle options) {
         context.startActivities(intents, options);
      }
   }

   public static class ForegroundServiceStarter {
      public static ComponentName startForegroundService(Context context, Intent intent) {
         return context.startForegroundService(intent);
      }
   }

   public static class MainExecutorHolder {
      public static Executor getMainExecutor(Context context) {
         return context.getMainExecutor();
      }
   }
}

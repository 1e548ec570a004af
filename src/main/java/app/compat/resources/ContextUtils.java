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

import d0.h_2;

import java.io.File;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

/**
 * Helper for accessing features in {@link Context}.
 */
@SuppressLint("PrivateConstructorForUtilityClass")
public class ContextUtils {
   /**
    * Shared lock object; none of the methods in this class synchronize on it.
    */
   public static final Object LOCK = new Object();

   /**
    * Checks against this process's own pid and uid, so the result is what the running app holds. A
    * null permission throws NullPointerException before the context is asked.
    */
   public static int checkPermission(Context context, String permission) {
      Objects.requireNonNull(permission, "permission must be non-null");
      int pid = android.os.Process.myPid();
      int uid = android.os.Process.myUid();
      return context.checkPermission(permission, pid, uid);
   }

   /**
    * API 28 and later use the platform's main executor. Older releases get an executor wrapping a
    * Handler on the main looper.
    */
   public static Executor getMainExecutor(Context context) {
      if (Build.VERSION.SDK_INT >= 28) {
         return MainExecutorHolder.getMainExecutor(context);
      }
      Handler handler = new Handler(context.getMainLooper());
      return new i0.c_2(handler);
   }

   /**
    * Same as getMainExecutor.
    */
   public static Executor getExecutor(Context context) {
      return getMainExecutor(context);
   }

   /**
    * Lookup order is the cache for this resources and theme pair, then XML inflation, then the
    * framework. A null result is never cached.
    */
   public static ColorStateList getColorStateList(Context context, int id) {
      Resources resources = context.getResources();
      Resources.Theme theme = context.getTheme();
      // The key pairs resources with theme, so the same id under another theme gets its own cache
      // entry.
      h_2.b_2 key = new h_2.b_2(resources, theme);
      ColorStateList inflated = null;
      ColorStateList result = null;
      // Only lookup and removal hold h_2.c. XML inflation below runs outside the lock, so other
      // threads are not blocked while parsing.
      synchronized (h_2.c) {
         SparseArray<h_2.a_2> entries = h_2.b.get(key);
         if (entries != null && entries.size() > 0) {
            h_2.a_2 entry = entries.get(id);
            if (entry != null) {
               // a cached entry is only valid for the configuration it was inflated with
               if (entry.b.equals(resources.getConfiguration())) {
                  result = entry.a;
               } else {
                  // The stale entry is dropped, so a fresh one for the current configuration can
                  // be appended below.
                  entries.remove(id);
               }
            }
         }
      }
      if (result == null) {
         // One TypedValue per thread is reused, so each call avoids an allocation.
         ThreadLocal<TypedValue> typedValues = h_2.a;
         TypedValue value = typedValues.get();
         if (value == null) {
            value = new TypedValue();
            typedValues.set(value);
         }
         // resolveRefs is true, so references are followed to the final value before its type is
         // tested.
         resources.getValue(id, value, true);
         int type = value.type;
         // plain color values are left to the framework, only XML resources are inflated here
         if (type < 28 || type > 31) {
            // TypedValue types 28 through 31 are the color-int range and skip this branch.
            XmlResourceParser xml = resources.getXml(id);
            // A parse failure is logged and swallowed. inflated stays null, so the framework path
            // below is taken.
            try {
               inflated = d0.c_2.a(resources, xml, theme);
            } catch (Exception e) {
               Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
         }
         // Only lists inflated here are cached. Framework results are returned uncached.
         if (inflated != null) {
            synchronized (h_2.c) {
               WeakHashMap<h_2.b_2, SparseArray<h_2.a_2>> caches = h_2.b;
               SparseArray<h_2.a_2> entries = caches.get(key);
               if (entries == null) {
                  entries = new SparseArray<>();
                  caches.put(key, entries);
               }
               // Stored with the configuration used at inflation, which the lookup above compares
               // on later calls.
               entries.append(id, new h_2.a_2(inflated, key.a.getConfiguration()));
               result = inflated;
            }
         } else if (Build.VERSION.SDK_INT >= 23) {
            result = resources.getColorStateList(id, theme);
         } else {
            result = resources.getColorStateList(id);
         }
      }
      return result;
   }

   /**
    * API 23 and later go through Context.getColor, which applies the theme. Older releases read
    * from Resources without one.
    */
   public static int getColor2(Context context, int id) {
      return Build.VERSION.SDK_INT >= 23 ? ContextUtils.SystemServices.getColor3(context, id) : context.getResources().getColor(id);
   }

   public static class SystemServices {
      public static int getColor3(Context context, int id) {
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

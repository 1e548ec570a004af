package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.compat.resources.ContextUtils;

import java.util.Arrays;

/**
 * Static helpers for requesting permissions on every API level.
 */
public class PermissionCompat extends ContextUtils {
    public static final int UNSET = 0;

    /**
     * A callback that handles permission result.
     *
     * @see #requestPermissionsCompat(Activity, String[], int)
     */
    public interface PermissionResultListener {
        /**
         * Called when permission result is received.
         *
         * @param requestCode  Request code that allows to identify request.
         * @param permissions  Array of the permissions that were requested.
         * @param grantResults Array of permission result.
         */
        void onRequestPermissionsResult(int requestCode,
                final String[] permissions, final int[] grantResults);
    }

    /**
     * Callback that handles request code.
     */
    public interface RequestCodeListener {
        /**
         * Called with the request code before the permissions are requested.
         *
         * @param requestCode Request code that allows to identify request.
         */
        void onRequestCodeReceived(int requestCode);
    }

    /**
     * Requests the given permissions.
     *
     * @param activity    Active activity.
     * @param permissions Permissions to be requested.
     * @param requestCode Request code that allows to identify request.
     * @throws IllegalArgumentException If some permission value is null or empty.
     */
    public static void requestPermissionsCompat(final Activity activity,
            final String[] permissions, final int requestCode) {
        // Check request arguments
        for (final String permission : permissions) {
            // Every entry is checked before anything is requested, so a null or empty permission
            // throws before any listener is called. A null array throws NullPointerException here.
            if (TextUtils.isEmpty(permission)) {
                throw new IllegalArgumentException("Permission request for permissions "
                        + Arrays.toString(permissions)
                        + " must not contain null or empty values");
            }
        }

        // From API 23 the platform shows the request. The result arrives through the activity's
        // own onRequestPermissionsResult.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // The request code is reported before the request starts.
            if (activity instanceof RequestCodeListener) {
                ((RequestCodeListener) activity).onRequestCodeReceived(requestCode);
            }
            activity.requestPermissions(permissions, requestCode);
        } else {
            // Below API 23 the result is built from checkPermission and posted, so the listener
            // runs after this method returns. An activity that is not a PermissionResultListener
            // gets no result at all.
            if (activity instanceof PermissionResultListener) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // grantResults[i] belongs to permissions[i]. An empty array gives an empty
                        // result.
                        final int[] grantResults = new int[permissions.length];
                        final PackageManager packageManager = activity.getPackageManager();
                        final String packageName = activity.getPackageName();

                        final int permissionCount = permissions.length;
                        for (int i = 0; i < permissionCount; i++) {
                            grantResults[i] = packageManager.checkPermission(
                                    permissions[i], packageName);
                        }
                        ((PermissionResultListener) activity).onRequestPermissionsResult(
                                requestCode, permissions, grantResults);
                    }
                });
            }
        }
    }
}

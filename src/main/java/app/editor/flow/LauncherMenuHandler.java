/*
 * Runs the launcher's menu. The constructor counts app opens up to a cap and, if a rating-dialog
 * time is stored, shows an ad one second later. Each menu item checks permissions, then opens
 * either the creations screen or the audio picker with a request code. These are the same 1000x
 * codes that CopyFileTask switches on after a file is picked.
 */
package app.editor.flow;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.CreationActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.LauncherActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.SelectActivity;
import audio.editor.audio.cutter.videotomp3.free.R;

import app.ads.admob.AdManager;
import contract.LauncherHost;
import support.PermissionChecker;
import prefs.PreferenceHelper;

public class LauncherMenuHandler {
    public LauncherHost host;

    public LauncherMenuHandler(LauncherHost host) {
        this.host = host;

        // The count stops at 8: a stored 7 becomes 8, and from 8 on nothing is written.
        int openCount = PreferenceHelper.getInstance().getAppOpenCount();
        if (openCount < 8) {
            SharedPreferences preferences = PreferenceHelper.preferences;
            if (preferences != null) {
                // apply writes in the background; nothing is stored if the shared preferences were
                // never set up.
                preferences.edit().putInt("APP_OPEN_COUNT", openCount + 1).apply();
            }
        }

        SharedPreferences ratingPreferences = PreferenceHelper.preferences;
        // A missing preferences object or key yields -1, and only a positive stored time leads to
        // the delayed ad.
        long ratingDialogShowTime = ratingPreferences != null ? ratingPreferences.getLong("RATING_DIALOG_SHOW_TIME", -1L) : -1L;
        if (ratingDialogShowTime > 0) {
            // Bound to the main looper, so the runnable runs on the UI thread 1000 ms later
            // whatever thread built this handler.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The ready flag is true only around the single launchAdActivity call and is
                    // cleared right after it.
                    AdManager.getInstance().readyToShow = true;
                    AdManager.getInstance().launchAdActivity();
                    AdManager.getInstance().readyToShow = false;
                }
            }, 1000);
        }
    }

    /**
     * Casts host to LauncherActivity for both the permission check and the launch. If permissions
     * are missing, nothing opens here, and an id not listed does nothing.
     */
    public void handleMenuItem(int itemId) {
        switch (itemId) {
            case R.id.MyAudioCreation:
                // This is the only item that skips the picker; it opens the creations screen with
                // code 10001.
                if (PermissionChecker.hasPermissions((LauncherActivity) host)) {
                    CreationActivity.start((LauncherActivity) host, 10001);
                }
                break;
            case R.id.MergeAudioEditor:
                if (PermissionChecker.hasPermissions((LauncherActivity) host)) {
                    SelectActivity.start((LauncherActivity) host, 10003);
                }
                break;
            case R.id.MixAudioEditor:
                if (PermissionChecker.hasPermissions((LauncherActivity) host)) {
                    SelectActivity.start((LauncherActivity) host, 10006);
                }
                break;
            case R.id.TrimAudioEditor:
                if (PermissionChecker.hasPermissions((LauncherActivity) host)) {
                    SelectActivity.start((LauncherActivity) host, 10002);
                }
                break;
            case R.id.VideotoAudioEditor:
                if (PermissionChecker.hasPermissions((LauncherActivity) host)) {
                    SelectActivity.start((LauncherActivity) host, 10005);
                }
                break;
            case R.id.AudioConvertEditor:
                if (PermissionChecker.hasPermissions((LauncherActivity) host)) {
                    SelectActivity.start((LauncherActivity) host, 10004);
                }
                break;
            case R.id.CompressAudioEditor:
                if (PermissionChecker.hasPermissions((LauncherActivity) host)) {
                    SelectActivity.start((LauncherActivity) host, 10007);
                }
                break;
            case R.id.TagEditAudioEditor:
                if (PermissionChecker.hasPermissions((LauncherActivity) host)) {
                    SelectActivity.start((LauncherActivity) host, 10008);
                }
                break;
            case R.id.SplitAudioEditor:
                if (PermissionChecker.hasPermissions((LauncherActivity) host)) {
                    SelectActivity.start((LauncherActivity) host, 10009);
                }
                break;
            case R.id.ReverseAudioEditor:
                if (PermissionChecker.hasPermissions((LauncherActivity) host)) {
                    SelectActivity.start((LauncherActivity) host, 10010);
                }
                break;
            case R.id.SpeedAudioEditor:
                if (PermissionChecker.hasPermissions((LauncherActivity) host)) {
                    SelectActivity.start((LauncherActivity) host, 10011);
                }
                break;
            case R.id.RemovePartAudioEditor:
                if (PermissionChecker.hasPermissions((LauncherActivity) host)) {
                    SelectActivity.start((LauncherActivity) host, 10012);
                }
                break;
            case R.id.MutePartAudioEditor:
                if (PermissionChecker.hasPermissions((LauncherActivity) host)) {
                    SelectActivity.start((LauncherActivity) host, 10013);
                }
                break;
            case R.id.VolumeBoosterEditor:
                if (PermissionChecker.hasPermissions((LauncherActivity) host)) {
                    SelectActivity.start((LauncherActivity) host, 10014);
                }
                break;
        }
    }
}

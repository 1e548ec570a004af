/*
 * Walks one launcher through its extras in a single test. The steps cover the rating dialog, the
 * open count, the storage-permission result, the session flag and the ad-preparing screen. They
 * share the first launcher, the PreferenceHelper preferences and the AppSession and AdManager
 * singletons, so their order matters. For example, the open count covers the first launch plus the
 * ten made later, and the ad listener is checked against that first launcher. findRatingBar and
 * find search a dialog's view tree for its rating bar.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ads.admob.AdManager;
import audio.editor.audio.cutter.videotomp3.free.R;
import audio.editor.audio.cutter.videotomp3.free.ad.google.AdPreparingActivity;
import prefs.PreferenceHelper;
import session.AppSession;
import testutil.TestApp;

/**
 * The launcher's extras as a new user meets them: rating dialog (store page for 4+ stars, thanks
 * below), open count capped at 8, memory of a permanent storage denial, the session flag, and
 * AdPreparingActivity closing after 1 s with its listener called.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherExtrasTest {

    @Test
    public void ratingOpenCountDenialSessionAndAdScreen() {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        LauncherActivity launcher = controller.get();

        launcher.findViewById(R.id.rating_app_view).performClick();
        // getLatestAlertDialog returns the most recently shown alert dialog, which here is the one
        // the click opened.
        AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate Us", shadowOf(rating).getTitle().toString());
        assertEquals("Maybe next time", rating.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // The rating bar is found by walking the dialog's views, since it has no id to look up.
        assertEquals(5, findRatingBar(rating).getNumStars());
        rating.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Running the main looper lets the dismissal finish before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rating.isShowing());
        // The threshold is 4: 5 and 4 stars open the store page, 3 and 2 thank.
        for (int stars = 5; stars >= 2; stars--) {
            // Resetting makes the latest toast come from this round only.
            ShadowToast.reset();
            launcher.findViewById(R.id.rating_app_view).performClick();
            rating = ShadowAlertDialog.getLatestAlertDialog();
            findRatingBar(rating).setRating(stars);
            rating.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each round sees only its
            // own start. It returns null when nothing was started.
            Intent store = shadowOf(launcher).getNextStartedActivity();
            if (stars >= 4) {
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                assertEquals("market://details?id=" + launcher.getPackageName(), store.getData().toString());
            } else {
                assertEquals("Thanks for the feedback", ShadowToast.getTextOfLatestToast());
                assertNull(store);
            }
        }

        // Ten more launches plus the first makes 11 opens. The stored count must still stop at 8.
        for (int i = 0; i < 10; i++) {
            Robolectric.buildActivity(LauncherActivity.class).setup();
        }
        SharedPreferences prefs = PreferenceHelper.preferences;
        // The 0 default only applies if the key was never written.
        assertEquals(8, prefs.getInt("APP_OPEN_COUNT", 0));

        String storage = "android.permission.READ_EXTERNAL_STORAGE";
        // The first denial keeps the rationale flag true, so the user can still be asked again and
        // nothing is stored.
        shadowOf(launcher.getPackageManager()).setShouldShowRequestPermissionRationale(storage, true);
        // Request code 10001 and result -1 (PackageManager.PERMISSION_DENIED) form the launcher's
        // storage-request result.
        launcher.onRequestPermissionsResult(10001, new String[]{storage}, new int[]{-1});
        assertFalse(prefs.contains("DO_NOT_ASK_STORAGE_PERMISSION_AGAIN"));
        // Once the rationale flag is false after a denial, the denial counts as permanent and the
        // flag is stored.
        shadowOf(launcher.getPackageManager()).setShouldShowRequestPermissionRationale(storage, false);
        launcher.onRequestPermissionsResult(10001, new String[]{storage}, new int[]{-1});
        assertTrue(prefs.getBoolean("DO_NOT_ASK_STORAGE_PERMISSION_AGAIN", false));

        AppSession.getInstance().active = true;
        // Pausing and resuming the launcher must clear the session flag that was set just before.
        controller.pause().resume();
        assertFalse(AppSession.getInstance().active);

        // A one-slot array holds the listener's argument, because the lambda can only capture a
        // final local.
        Activity[] prepared = new Activity[1];
        AdManager.getInstance().listeners.add(activity -> prepared[0] = activity);
        AdPreparingActivity ad = Robolectric.buildActivity(AdPreparingActivity.class).setup().get();
        assertFalse(ad.isFinishing());
        // Moving the main looper's clock ahead 1000 ms is what makes the ad screen finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(ad.isFinishing());
        // The listener receives AdManager's current activity. That is the first launcher, not the
        // ad screen or any of the later launchers.
        assertSame(AdManager.getInstance().activity, prepared[0]);
        assertSame(launcher, prepared[0]);
    }

    /**
     * Searches depth-first from the dialog's decor view. It returns null if the tree holds no
     * RatingBar.
     */
    static RatingBar findRatingBar(AlertDialog dialog) {
        android.view.ViewGroup root = (android.view.ViewGroup) dialog.getWindow().getDecorView();
        RatingBar[] found = new RatingBar[1];
        find(root, found);
        return found[0];
    }

    /**
     * The first RatingBar met depth-first wins. The loop also checks found[0], so once one is
     * found no further siblings are visited.
     */
    static void find(android.view.View view, RatingBar[] found) {
        if (view instanceof RatingBar) {
            found[0] = (RatingBar) view;
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount() && found[0] == null; i++) {
                find(group.getChildAt(i), found);
            }
        }
    }
}

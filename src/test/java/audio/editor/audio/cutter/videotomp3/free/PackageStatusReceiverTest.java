/*
 * Checks install-referrer handling under Robolectric. INSTALL_REFERRER broadcasts are sent through
 * the application context, and the stored REFERRER_DATA and REFERRER_DATE must come only from the
 * first one. Each broadcast sent while SplashActivity is resumed must reach its updateReceiver as
 * ACTION_UPDATE_DATA. The activity is created and started, its public updateReceiver field is
 * swapped for a counting receiver, and only then resumed, so registration picks up the counter.
 * The last part calls PackageStatusReceiver directly with inputs that must store nothing.
 */
package audio.editor.audio.cutter.videotomp3.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.SplashActivity;
import prefs.Preferences;
import testutil.TestApp;

/**
 * The install referrer as the host delivers it: stored once, and ACTION_UPDATE_DATA reaches the
 * receiver SplashActivity registers while it is resumed, once per broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageStatusReceiverTest {
    /**
     * Counts ACTION_UPDATE_DATA deliveries to the swapped-in receiver.
     */
    int updates;

    @Test
    public void referrerIsStoredOnceAndReachesSplash() throws Exception {
        Context app = TestApp.app();
        SharedPreferences prefs = Preferences.get(app);

        // SplashActivity's own registration path, with a counting receiver in its field.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create().start();
        // getField finds only public fields, so this relies on updateReceiver being public.
        Field field = SplashActivity.class.getField("updateReceiver");
        field.setAccessible(true);
        field.set(splash.get(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                assertEquals("ACTION_UPDATE_DATA", intent.getAction());
                updates++;
            }
        });
        // Resume comes after the swap; the test expects registration on resume to use the field's
        // current value.
        splash.resume();

        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=first"));
        // Idling the main looper delivers the broadcast before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("utm_source=first", prefs.getString("REFERRER_DATA", null));
        // The stored date is kept so the second broadcast can be shown to leave it unchanged.
        long date = prefs.getLong("REFERRER_DATE", -1);
        assertEquals(1, updates);

        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=second"));
        shadowOf(Looper.getMainLooper()).idle();
        // The second referrer is not stored, yet it still triggers an update, so the count becomes
        // 2.
        assertEquals("utm_source=first", prefs.getString("REFERRER_DATA", null));
        assertEquals(date, prefs.getLong("REFERRER_DATE", -1));
        assertEquals(2, updates);

        // After pause, the third broadcast must not reach the counter.
        splash.pause();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=third"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, updates);

        // A wrong action or no extras store nothing.
        prefs.edit().clear().commit();
        new PackageStatusReceiver().onReceive(app, new Intent("android.intent.action.VIEW").putExtra("referrer", "x"));
        new PackageStatusReceiver().onReceive(app, new Intent("com.android.vending.INSTALL_REFERRER"));
        // A null intent must be handled without storing anything.
        new PackageStatusReceiver().onReceive(app, null);
        assertFalse(prefs.contains("REFERRER_DATA"));
        assertFalse(prefs.contains("REFERRER_DATE"));
    }
}

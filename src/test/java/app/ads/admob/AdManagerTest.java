package app.ads.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import audio.editor.audio.cutter.videotomp3.free.ad.google.AdPreparingActivity;

/**
 * A reload with nothing held still asks for an ad; a loaded interstitial takes its placeholder,
 * so reloads wait and the ad screen opens. The ads stand-in never answers: the test hands the
 * load callback an ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void loadedInterstitialIsKeptAndShown() {
        Application app = RuntimeEnvironment.getApplication();
        AdManager manager = new AdManager();
        manager.context = app;
        assertTrue(manager.loadAll(false));

        manager.loadInterstitialAd();
        assertFalse(manager.loadAll(true));
        new AdManager.LoadCallback(manager).b(new y4.a_2());
        assertFalse(manager.loadAll(false));
        manager.readyToShow = true;
        manager.launchAdActivity();
        assertEquals(AdPreparingActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

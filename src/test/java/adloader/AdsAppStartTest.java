/*
 * Checks the app's own startup, using the manifest's application class because no Config replaces
 * it. Once the main looper idles, subscription prefs exist, the ads SDK is initialized and muted,
 * and ads are enabled.
 */
package adloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.SubscriptionPrefs;
import g3.MobileAdsSettingManager;

@RunWith(RobolectricTestRunner.class)
public class AdsAppStartTest {
    @After
    public void tearDown() {
        // Puts back the statics this app start changed, for the tests that follow.
        AdsTest.reset();
    }

    @Test
    public void appStartInitializesAds() {
        shadowOf(Looper.getMainLooper()).idle();
        MobileAdsSettingManager sdk = MobileAdsSettingManager.getInstance();
        assertNotNull(SubscriptionPrefs.prefs);
        assertTrue(sdk.isInitialized);
        assertTrue(sdk.client.appMuted);
        assertTrue(AdManager.adsEnabled);
    }
}

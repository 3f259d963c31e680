package adloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.calmedor.mobile.cardgames.solitaire.AcyMain;
import com.calmedor.mobile.cardgames.solitaire.AcySplash;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.game.SubscriptionPrefs;
import g3.MobileAdsSettingManager;

@RunWith(RobolectricTestRunner.class)
public class AdsAppStartTest {
    @Test
    public void appStartInitializesAdsAndSplashReachesMain() {
        shadowOf(Looper.getMainLooper()).idle();
        MobileAdsSettingManager sdk = MobileAdsSettingManager.getInstance();
        assertNotNull(SubscriptionPrefs.prefs);
        assertTrue(sdk.isInitialized);
        assertTrue(sdk.client.appMuted);
        assertTrue(AdManager.adsEnabled);
        AcySplash splash = Robolectric.buildActivity(AcySplash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AcyMain.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}

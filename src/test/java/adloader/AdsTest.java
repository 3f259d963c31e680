/*
 * Robolectric tests of ad start-up through AdManager.initializer and of app-open loading into the
 * shared InterstitialHolder. Other test classes also call reset to put every static back; here it
 * runs before and after each test. setUp then installs a listener that counts failed loads in
 * heard[0] and successful ones in heard[1]. Ad fill, show errors and load counts come from the
 * static TestAds switches.
 */
package adloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import ads.appopen.AppOpenAd;
import app.game.GameGlobals;
import app.game.SubscriptionPrefs;
import g3.MobileAdsSettingManager;
import gp.BillingActivity;
import gp.BillingViewModel;
import h4.AdsFlags;
import h4.AppOpenFlags;
import store.StoreClient;
import com.google.android.gms.ads.TestAds;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsTest {
    Application app;
    /**
     * Fetched once per test instance; reset only changes fields of the object getInstance returns,
     * so this reference stays in use.
     */
    MobileAdsSettingManager sdk = MobileAdsSettingManager.getInstance();
    /**
     * The holder that reset clears and setUp refills; tests read its ad and listener.
     */
    AdManager.InterstitialHolder holder = AdManager.initializer.getHolder();
    /**
     * heard[0] counts failed loads and heard[1] successful ones.
     */
    int[] heard = new int[2];

    /**
     * Puts every process-wide static the ad, billing and game paths touch back as a fresh process has
     * it before its App starts; the ad preferences become this app's, emptied.
     */
    public static void reset() {
        TestAds.reset();
        // A single chained assignment switches both background-load flags off.
        AppOpenFlags.backgroundLoad.on = AdsFlags.appOpenBackgroundLoadFlag.on = false;
        MobileAdsSettingManager m = MobileAdsSettingManager.getInstance();
        m.isInitializing = m.isInitialized = false;
        m.initListeners.clear();
        m.client = null;
        AdManager.initializer.getHolder().ad = null;
        AdManager.initializer.getHolder().listener = null;
        AdManager.adsEnabled = true;
        BillingViewModel.connected = false;
        BillingActivity.viewModel = null;
        StoreClient.ownedProductIds.clear();
        // Fresh engine and session objects keep one test's game from carrying into the next.
        GameGlobals.gameEngine = new app.game.GameEngine();
        GameGlobals.wasteHolder = new app.data.GameSession();
        GameGlobals.cardDeckFactory.resources = null;
        GameGlobals.cardDeckSource.stop();
        GameGlobals.stockHolder = null;
        GameGlobals.firstCount = GameGlobals.secondCount = 5;
        SubscriptionPrefs.prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pelrano_poker", 0);
        // commit writes synchronously, so the cleared preferences are in place before anything
        // reads them.
        SubscriptionPrefs.prefs.edit().clear().commit();
    }

    /** Turns the app-open ad on and initializes ads. */
    public static void enableAppOpen(Application app) {
        // The flag is committed before initialize, so initialize sees app-open turned on.
        SubscriptionPrefs.prefs.edit().putBoolean("open_screen_ad", true).commit();
        AdManager.initializer.initialize(app);
    }

    @Before
    public void setUp() {
        reset();
        app = RuntimeEnvironment.getApplication();
        // Installed after reset, which clears the holder's listener.
        holder.listener = new AdManager.LoadCallbacks() {
            public void onLoadFailed() { heard[0]++; }
            public void onLoadSucceeded() { heard[1]++; }
        };
    }

    @After
    public void tearDown() {
        reset();
    }

    /**
     * Two initialize calls while the SDK is starting queue two listeners but leave one start in
     * progress, and the client is muted. After the looper runs, the SDK is initialized and its
     * listeners are drained. Once billing is connected, initialize turns ads off, mutes the client
     * again after the test unmuted it, and loads nothing.
     */
    @Test
    public void initializeStartsSdkOnceAndMutes() {
        AdManager.initializer.initialize(app);
        AdManager.initializer.initialize(app);
        assertTrue(sdk.isInitializing);
        assertEquals(2, sdk.initListeners.size());
        assertTrue(sdk.client.appMuted);
        sdk.client.appMuted = false;
        ShadowLooper.idleMainLooper();
        assertTrue(sdk.isInitialized);
        assertTrue(sdk.initListeners.isEmpty());
        BillingViewModel.connected = true;
        AdManager.initializer.initialize(app);
        assertFalse(AdManager.adsEnabled);
        assertTrue(sdk.client.appMuted);
        assertEquals(0, TestAds.loads);
    }

    @Test
    public void sdkSwitchOffSkipsSetUp() {
        // With the SDK switch committed as false, initialize creates no client and starts nothing.
        SubscriptionPrefs.prefs.edit().putBoolean("open_id_enabled", false).commit();
        AdManager.initializer.initialize(app);
        assertNull(sdk.client);
        assertFalse(sdk.isInitializing);
    }

    /**
     * A filled app-open load puts an AppOpenAd in the holder, reports one success and clears the
     * listener.
     */
    @Test
    public void appOpenAdLoadsIntoHolder() {
        TestAds.fillAppOpen = true;
        enableAppOpen(app);
        ShadowLooper.idleMainLooper();
        assertTrue(holder.ad instanceof AppOpenAd);
        assertArrayEquals(new int[] {0, 1}, heard);
        assertNull(holder.listener);
    }

    /**
     * Two initialize calls with no fill make two loads and clear the preloaded stub, yet heard
     * records only a single failure.
     */
    @Test
    public void appOpenNoFillClearsHolder() {
        holder.ad = new TestAds.AppOpenAdStub();
        enableAppOpen(app);
        ShadowLooper.idleMainLooper();
        AdManager.initializer.initialize(app);
        ShadowLooper.idleMainLooper();
        assertNull(holder.ad);
        assertArrayEquals(new int[] {1, 0}, heard);
        assertEquals(2, TestAds.loads);
    }

    /**
     * Neither the app-open pref being off nor a subscriber starts a load, and with no outcome
     * reported the listener is kept.
     */
    @Test
    public void appOpenOffOrAdsOffLoadsNothing() {
        AdManager.initializer.initialize(app);
        ShadowLooper.idleMainLooper();
        SubscriptionPrefs.prefs.edit().putBoolean("open_screen_ad", true).commit();
        BillingViewModel.connected = true;
        AdManager.initializer.initialize(app);
        ShadowLooper.idleMainLooper();
        assertEquals(0, TestAds.loads);
        assertNotNull(holder.listener);
    }

    @Test
    public void backgroundLoadTask() throws Exception {
        // With both background-load flags on, the load is made directly, with an AdLoadListener
        // feeding the holder.
        AppOpenFlags.backgroundLoad.on = AdsFlags.appOpenBackgroundLoadFlag.on = true;
        TestAds.fillAppOpen = true;
        AppOpenAd.load(app, "unit", new com.google.android.gms.ads.AdRequest(new com.google.android.gms.ads.AdRequest.Builder()), new AdLoadListener(holder));
        // Polls up to 200 times at 10 ms each, about two seconds of real time. It idles the main
        // looper on each pass so posted results are delivered, and stops as soon as the ad lands.
        for (int i = 0; i < 200 && holder.ad == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(holder.ad);
        assertArrayEquals(new int[] {0, 1}, heard);
    }
}

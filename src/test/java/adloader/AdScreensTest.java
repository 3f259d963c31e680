/*
 * Robolectric tests of when the splash screen opens the main screen under each ad outcome, and of
 * the rewarded-ad step in front of new game, restart and play again. Ad, billing and game state
 * lives in statics shared across tests, so every test starts and ends with AdsTest.reset. Time
 * moves only through idle, which advances the main looper's clock. Delays such as one second or
 * four seconds are checked on either side of their deadline. mainOpened consumes the intents it
 * reads, so each check sees only new starts.
 */
package adloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.calmedor.mobile.cardgames.solitaire.AcyMain;
import com.calmedor.mobile.cardgames.solitaire.AcySplash;
import com.calmedor.mobile.cardgames.solitaire.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.data.Preferences;
import app.dialog.WonDialog;
import app.game.GameGlobals;
import app.game.MainCallback;
import gp.BillingActivity;
import gp.BillingViewModel;
import store.StoreClient;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.TestAds;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdScreensTest {
    /**
     * The Robolectric application for this test, built before setUp runs.
     */
    Application app = RuntimeEnvironment.getApplication();
    ActivityController<AcySplash> ctl;
    AcySplash splash;

    /**
     * Calls reset first because reset nulls stockHolder; if the order were reversed, the fresh
     * Preferences set below would be wiped.
     */
    @Before
    public void setUp() {
        AdsTest.reset();
        GameGlobals.stockHolder = new Preferences(app);
        GameGlobals.wasteHolder.resumable = false;
        BillingActivity.viewModel = null;
        StoreClient.ownedProductIds.clear();
    }

    @After
    public void tearDown() {
        AdsTest.reset();
    }

    void idle(long ms) {
        // Advances the main looper's clock by ms and runs every posted task that falls due; no
        // real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    void startSplash() {
        // setup drives the activity through create, start, resume and visible before the tests
        // inspect it.
        ctl = Robolectric.buildActivity(AcySplash.class).setup();
        splash = ctl.get();
    }

    /** Asserts AcyMain was opened exactly once since the last check. */
    void mainOpened(boolean once) {
        // getNextStartedActivity removes the intent it returns, which is why each check covers
        // only starts since the previous one.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The intent's text is the failure message, so an unexpected start shows which activity it
        // was.
        assertEquals(String.valueOf(next), once, next != null);
        if (once) {
            assertEquals(AcyMain.class.getName(), next.getComponent().getClassName());
            // A second poll must come back empty, which rules out the main screen being started
            // twice.
            assertNull(shadowOf(splash).getNextStartedActivity());
        }
    }

    /**
     * With ads off, the splash hands over after one second: no start at 900 ms, one start by 1100
     * ms, and the splash is finishing.
     */
    @Test
    public void splashAdsOffMovesOnAfterOneSecond() {
        AdManager.adsEnabled = false;
        startSplash();
        idle(900);
        mainOpened(false);
        idle(200);
        mainOpened(true);
        assertTrue(splash.isFinishing());
    }

    /**
     * Ads are on but nothing is loaded, so the handover waits for the timeout: it is absent at
     * 3900 ms and present at 4100 ms. A later scheduleMain(0) must not start the main screen a
     * second time.
     */
    @Test
    public void splashNoAdWaitsForTimeoutOnce() {
        startSplash();
        idle(3900);
        mainOpened(false);
        idle(200);
        mainOpened(true);
        splash.scheduleMain(0L);
        idle(10);
        mainOpened(false);
    }

    /**
     * Enabling app-open with no fill makes the load fail. The splash marks proceeded within 10 ms,
     * yet it still waits the one-second delay before starting the main screen.
     */
    @Test
    public void splashFailedLoadMovesOnAfterOneSecond() {
        startSplash();
        AdsTest.enableAppOpen(app);
        idle(10);
        assertTrue(splash.proceeded);
        idle(900);
        mainOpened(false);
        idle(200);
        mainOpened(true);
    }

    /**
     * A filled ad that arrives is shown and holds the splash past the four-second timeout. Only
     * its dismissal, 6 s later, opens the main screen.
     */
    @Test
    public void splashShowsArrivingAdUntilDismissed() {
        startSplash();
        TestAds.fillAppOpen = true;
        AdsTest.enableAppOpen(app);
        idle(10);
        assertNotNull(TestAds.showing);
        idle(6000);
        mainOpened(false);
        TestAds.dismiss();
        idle(10);
        mainOpened(true);
    }

    /**
     * With an ad already in the holder, a click leaves the splash in place until the activity
     * comes back through pause and resume. That resume opens the main screen, and the later
     * dismissal must not open it again.
     */
    @Test
    public void splashClickedAdMovesOnAtResume() {
        AdManager.initializer.getHolder().ad = new TestAds.AppOpenAdStub();
        startSplash();
        idle(10);
        TestAds.click();
        idle(10);
        mainOpened(false);
        ctl.pause().resume();
        idle(10);
        mainOpened(true);
        TestAds.dismiss();
        idle(10);
        mainOpened(false);
    }

    /**
     * When showing the held ad fails, the main screen opens within 10 ms, with no one-second wait.
     */
    @Test
    public void splashShowErrorMovesOnAtOnce() {
        AdManager.initializer.getHolder().ad = new TestAds.AppOpenAdStub();
        TestAds.showError = new AdError(0, "internal", "stub");
        startSplash();
        idle(10);
        mainOpened(true);
    }

    /**
     * Builds the main screen, then sets firstCount to 2, so a later value of 5 shows that the
     * action under test has run.
     */
    AcyMain main() {
        AcyMain acy = Robolectric.buildActivity(AcyMain.class).setup().get();
        GameGlobals.firstCount = 2;
        return acy;
    }

    /**
     * Opens the menu dialog, then clicks the given button inside the most recent dialog.
     */
    void menu(AcyMain acy, int button) {
        acy.findViewById(R.id.btn_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    /**
     * With nothing filled, new game shows a waiting dialog and changes nothing until the looper
     * runs the failed load. Then the dialog closes, the count becomes 5 on screen too, and a new
     * seed is dealt.
     */
    @Test
    public void newGameWaitsForRewardedLoad() {
        AcyMain acy = main();
        long seed = GameGlobals.wasteHolder.seed;
        menu(acy, R.id.btn_new);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, GameGlobals.firstCount);
        idle(10);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(5, GameGlobals.firstCount);
        assertEquals("5", acy.firstCountView.getText().toString());
        assertNotEquals(seed, GameGlobals.wasteHolder.seed);
    }

    /**
     * With a filled rewarded ad, restart waits while the ad shows and runs during dismiss itself,
     * with no looper idle. It keeps the seed, and exactly one load was made.
     */
    @Test
    public void restartRunsAfterFilledAdCloses() {
        AcyMain acy = main();
        long seed = GameGlobals.wasteHolder.seed;
        TestAds.fillRewarded = true;
        menu(acy, R.id.btn_restart);
        idle(10);
        assertNotNull(TestAds.showing);
        assertEquals(2, GameGlobals.firstCount);
        TestAds.dismiss();
        assertEquals(5, GameGlobals.firstCount);
        assertEquals(seed, GameGlobals.wasteHolder.seed);
        assertEquals(1, TestAds.loads);
    }

    /**
     * If the rewarded ad fails to show, play again still runs once the looper idles, and no ad is
     * left showing.
     */
    @Test
    public void playAgainRunsAfterShowError() {
        AcyMain acy = main();
        TestAds.fillRewarded = true;
        TestAds.showError = new AdError(0, "internal", "stub");
        new WonDialog(acy, "10", new MainCallback(acy)).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_again).performClick();
        assertEquals(2, GameGlobals.firstCount);
        idle(10);
        assertNull(TestAds.showing);
        assertEquals(5, GameGlobals.firstCount);
        assertEquals("5", acy.firstCountView.getText().toString());
    }

    /**
     * With billing connected, both new game and play again run at once with no idle, and no ad
     * load is ever started.
     */
    @Test
    public void subscriberSeesNoAd() {
        AcyMain acy = main();
        BillingViewModel.connected = true;
        menu(acy, R.id.btn_new);
        assertEquals(5, GameGlobals.firstCount);
        new WonDialog(acy, "10", new MainCallback(acy)).show();
        GameGlobals.firstCount = 2;
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_again).performClick();
        assertEquals(5, GameGlobals.firstCount);
        assertEquals(0, TestAds.loads);
    }
}

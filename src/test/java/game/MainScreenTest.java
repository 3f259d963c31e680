/*
 * Drives AcyMain and its companion activities under Robolectric. It covers the splash hand-off,
 * board taps mapped to piles, the undo and hint counters, the win dialog with its redeal after an
 * ad, the menu and settings dialogs, and the privacy screen. Before the activity is built, setUp
 * replaces the shared engine, preferences and session in GameGlobals, sets both counters to 5 and
 * turns ads and billing state off. Every test therefore starts from a fresh deal, and tests that
 * need ads switch them back on. Interaction goes through real views and clicks. Dialogs are read
 * back through ShadowDialog, and launched activities through the application shadow.
 */
package game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calmedor.mobile.cardgames.solitaire.AcyMain;
import com.calmedor.mobile.cardgames.solitaire.AcyPrivacy;
import com.calmedor.mobile.cardgames.solitaire.AcySplash;
import com.calmedor.mobile.cardgames.solitaire.BoardView;
import com.calmedor.mobile.cardgames.solitaire.R;
import com.pelrano.basic.toys.CheckBoxer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import adloader.AdManager;
import adloader.AdsTest;
import app.data.GameSession;
import app.data.Preferences;
import app.game.GameEngine;
import app.game.GameGlobals;
import gp.BillingActivity;
import gp.BillingViewModel;
import store.StoreClient;
import com.google.android.gms.ads.TestAds;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainScreenTest {
    private Application app;
    private AcyMain main;
    private GameEngine e;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // These are swapped in before buildActivity because the main screen reads them while it
        // sets up; e stays an alias of the same engine, so the tests can inspect what the screen
        // changes.
        GameGlobals.stockHolder = new Preferences(app);
        GameGlobals.gameEngine = e = new GameEngine();
        GameGlobals.wasteHolder = new GameSession();
        GameGlobals.firstCount = 5;
        GameGlobals.secondCount = 5;
        GameGlobals.cardDeckSource.stop();
        // Ads are off and owned products cleared, so no ad load or purchase left over from another
        // test changes the flow.
        AdManager.adsEnabled = false;
        TestAds.reset();
        BillingActivity.viewModel = null;
        BillingViewModel.connected = false;
        StoreClient.ownedProductIds.clear();
        main = Robolectric.buildActivity(AcyMain.class).setup().get();
    }

    @After
    public void tearDown() {
        AdsTest.reset();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private Dialog open(int button) {
        main.findViewById(button).performClick();
        // Returns the most recently shown dialog; if the click opens none, this is still the last
        // dialog shown earlier.
        return ShadowDialog.getLatestDialog();
    }

    private Intent started() {
        // Each call consumes one started intent, so consecutive calls return launches in the order
        // they happened.
        return shadowOf(app).getNextStartedActivity();
    }

    private void idle() {
        // Runs the tasks already due on the main looper without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashOpensDealtMain() {
        AcySplash splash = Robolectric.buildActivity(AcySplash.class).setup().get();
        // One second of looper time lets the splash's delayed launch happen. The intent it started
        // is then used to build AcyMain, as a real launch would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main = Robolectric.buildActivity(AcyMain.class, started()).setup().get();
        assertTrue(splash.isFinishing());
        int cards = 0;
        for (int t = GameEngine.TABLEAU; t < GameEngine.PILE_COUNT; t++) {
            cards += e.piles.get(t).size();
        }
        // 1 + 2 + … + 7 = 28 tableau cards shows that the main screen dealt a full game.
        assertEquals(28, cards);
        assertEquals("5", text(R.id.tv_undo_count));
        assertEquals("5", text(R.id.tv_hint_count));
        for (int id : new int[]{R.id.btn_menu, R.id.btn_settings, R.id.btn_undo, R.id.btn_hint}) {
            assertTrue(main.findViewById(id).isShown());
        }
    }

    @Test
    public void tapsDrawMoveFlipAndScore() {
        e.decode("0/4s,1h//////3c,13S/12H/////");
        BoardView b = main.boardView;
        // Rebuilds the board geometry: the gap g is 1/64 of the width, seven card widths share
        // what is left after eight gaps, cards are 1.4 widths tall, and the tableau row starts one
        // card height plus two gaps down. For example, a 640 px board gives g = 10, w = 80, h =
        // 112 and row = 132.
        float g = b.getWidth() / 64f, w = (b.getWidth() - 8 * g) / 7, h = 1.4f * w, row = 2 * g + h;
        // A raw ACTION_UP in the middle of the first top-row slot draws 1h, which shows that touch
        // events reach the stock; later taps call tap directly.
        b.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, g + w / 2, g + h / 2, 0));
        assertEquals(1, e.piles.get(GameEngine.WASTE).size());
        // The second top-row slot is the waste, so 1h goes up to a foundation; then 12H, at the
        // centre of the second column, moves onto 13S.
        assertTrue(b.tap(2 * g + 1.5f * w, g + h / 2));
        assertTrue(b.tap(2 * g + 1.5f * w, row + h / 2));
        // A tap a tenth of a card down the first column lands on the covered 3c and fails; a
        // quarter of the way down it reaches 13S, which moves with 12H into the empty second
        // column.
        assertFalse(b.tap(g + w / 2, row + 0.1f * h));
        assertTrue(b.tap(g + w / 2, row + 0.25f * h));
        assertEquals(2, e.piles.get(7).size());
        assertTrue(e.piles.get(6).get(0).faceUp);
        // 10 for the ace reaching its foundation plus 5 for the king move that uncovers 3c.
        assertEquals(15, e.score);
        // The first tap draws 4s, the last stock card; the second turns that one-card waste back
        // into the stock.
        assertTrue(b.tap(g + w / 2, g));
        assertTrue(b.tap(g + w / 2, g));
        assertEquals(1, e.piles.get(GameEngine.STOCK).size());
        assertTrue(e.piles.get(GameEngine.WASTE).isEmpty());
    }

    @Test
    public void undoAndHintSpendCounters() {
        main.findViewById(R.id.btn_undo).performClick();
        // With nothing to undo, the button only shows a toast and the counter stays at 5; a real
        // undo after a draw costs one.
        assertEquals(app.getString(R.string.no_undo), ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(R.id.tv_undo_count));
        String dealt = e.encode();
        e.tapStock();
        main.findViewById(R.id.btn_undo).performClick();
        assertEquals("4", text(R.id.tv_undo_count));
        assertEquals(dealt, e.encode());
        // Five hints, each followed by a draw, spend the counter to 0. The sixth click sets no
        // hint and shows the no_hint toast instead.
        for (int i = 0; i < 5; i++) {
            main.findViewById(R.id.btn_hint).performClick();
            assertNotEquals(-1, e.hintPile);
            e.tapStock();
        }
        assertEquals("0", text(R.id.tv_hint_count));
        main.findViewById(R.id.btn_hint).performClick();
        assertEquals(-1, e.hintPile);
        assertEquals(app.getString(R.string.no_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void winShowsScoreAndAgainDealsAfterAd() {
        // Ads are on for this test, so the redeal after a win waits for an ad load.
        AdManager.adsEnabled = true;
        GameGlobals.firstCount = 2;
        e.decode(GameEngineTest.winBoard());
        e.tapCard(GameEngine.WASTE, 0);
        Dialog won = ShadowDialog.getLatestDialog();
        // The dialog shows the score of 10 from the winning tap. It cannot be cancelled, fills the
        // full window height and stops the running session.
        assertEquals("10", ((TextView) won.findViewById(R.id.tv_score)).getText().toString());
        assertFalse(shadowOf(won).isCancelable());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, won.getWindow().getAttributes().height);
        assertFalse(GameGlobals.wasteHolder.running);
        // "Again" closes the dialog, but the board stays won until the looper runs. Idling
        // completes one ad load, and only then is the new game dealt, the session running again
        // and the undo counter showing 5.
        won.findViewById(R.id.btn_again).performClick();
        assertFalse(won.isShowing());
        assertTrue(e.isWon());
        idle();
        assertEquals(1, TestAds.loads);
        assertFalse(e.isWon());
        assertTrue(GameGlobals.wasteHolder.running);
        assertEquals("5", text(R.id.tv_undo_count));
    }

    @Test
    public void menuRestartNewQuitAndResume() {
        String dealt = e.encode();
        e.tapStock();
        GameGlobals.firstCount = 3;
        Dialog menu = open(R.id.btn_menu);
        View panel = ((ViewGroup) menu.getWindow().getDecorView()).getChildAt(0);
        // The panel's animation is attached by posted work, so up to five tasks are run one at a
        // time until it shows up, rather than depending on an exact task count.
        for (int k = 0; k < 5 && panel.getAnimation() == null; k++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertNotNull(panel.getAnimation());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, menu.getWindow().getAttributes().width);
        // Restart brings back the dealt layout, undoing the draw, and shows 5 undos even though
        // firstCount is now 3.
        menu.findViewById(R.id.btn_restart).performClick();
        assertEquals(dealt, e.encode());
        assertEquals("5", text(R.id.tv_undo_count));
        open(R.id.btn_menu).findViewById(R.id.btn_new).performClick();
        assertNotEquals(dealt, e.encode());
        e.tapStock();
        String saved = e.encode();
        // Quit finishes the activity. The engine is then re-dealt to change it, so a freshly built
        // AcyMain can only match the saved string by restoring what quit stored. The resumable
        // flag defaults to true here, so a missing key would also fail the check.
        open(R.id.btn_menu).findViewById(R.id.btn_quit).performClick();
        assertTrue(main.isFinishing());
        e.deal(1);
        Robolectric.buildActivity(AcyMain.class).setup();
        assertEquals(saved, GameGlobals.gameEngine.encode());
        assertFalse(GameGlobals.stockHolder.sharedPreferences.getBoolean("resumable", true));
    }

    @Test
    public void menuRemoveAdsAndShare() {
        // In the menu, btn_back launches BillingActivity; btn_share launches a chooser around a
        // send intent whose subject and text come from string resources.
        open(R.id.btn_menu).findViewById(R.id.btn_back).performClick();
        assertEquals(BillingActivity.class.getName(), started().getComponent().getClassName());
        open(R.id.btn_menu).findViewById(R.id.btn_share).performClick();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.share_subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(app.getString(R.string.share_content), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void settingsMusicPrivacyAndBack() {
        // Registers media info for the bgm raw resource URI, so the shadow media player can
        // prepare and play that source when music is turned on.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.bgm),
                new ShadowMediaPlayer.MediaInfo());
        Dialog settings = open(R.id.btn_settings);
        CheckBoxer box = settings.findViewById(R.id.v_check_music);
        // Music starts on. Both the row button and a tap on the box itself toggle the stored
        // setting, the box state and playback together.
        assertTrue(box.getCheck());
        settings.findViewById(R.id.btn_music).performClick();
        assertFalse(GameGlobals.stockHolder.isMusicOn());
        assertFalse(box.getCheck());
        assertFalse(GameGlobals.cardDeckSource.isPlaying());
        // A DOWN then UP at the same point inside the box counts as one tap.
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(GameGlobals.stockHolder.isMusicOn());
        assertTrue(GameGlobals.cardDeckSource.isPlaying());
        // The privacy button launches AcyPrivacy and dismisses the settings dialog; back also
        // dismisses it.
        settings.findViewById(R.id.btn_private).performClick();
        assertEquals(AcyPrivacy.class.getName(), started().getComponent().getClassName());
        assertFalse(settings.isShowing());
        settings = open(R.id.btn_settings);
        settings.findViewById(R.id.btn_back).performClick();
        assertFalse(settings.isShowing());
    }

    @Test
    public void privacyShowsAssetAndCloses() throws Exception {
        AcyPrivacy privacy = Robolectric.buildActivity(AcyPrivacy.class).setup().get();
        try (InputStream in = app.getAssets().open("privacy")) {
            // The screen must show the "privacy" asset verbatim, read as UTF-8, and its back
            // button finishes the activity.
            assertEquals(new String(in.readAllBytes(), StandardCharsets.UTF_8),
                    ((TextView) privacy.findViewById(R.id.tv_content)).getText().toString());
        }
        privacy.findViewById(R.id.btn_back).performClick();
        assertTrue(privacy.isFinishing());
    }
}

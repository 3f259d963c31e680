/*
 * Checks that application start-up fills GameGlobals before any activity exists, and that the main
 * screen shows the first counter it reads from GameGlobals.
 */
package game;

import static org.junit.Assert.*;

import com.calmedor.mobile.cardgames.solitaire.AcyMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adloader.AdsTest;
import app.game.GameGlobals;

@RunWith(RobolectricTestRunner.class)
public class GameAppStartTest {
    @After
    public void tearDown() {
        AdsTest.reset();
    }

    @Test
    public void appStartPreparesPainterAndSettings() {
        // No activity has been built yet, so these values can only come from application start-up.
        assertNotNull(GameGlobals.cardDeckFactory.resources);
        assertNotNull(GameGlobals.stockHolder);
        // firstCount is set before the activity is built, so the screen must read it during
        // creation for "5" to appear.
        GameGlobals.firstCount = 5;
        AcyMain main = Robolectric.buildActivity(AcyMain.class).setup().get();
        assertEquals("5", main.firstCountView.getText().toString());
    }
}

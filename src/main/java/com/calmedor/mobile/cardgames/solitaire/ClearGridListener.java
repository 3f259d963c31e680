package com.calmedor.mobile.cardgames.solitaire;

import adloader.AdManager;
import app.game.GameGlobals;

/**
 * After the ad closes, deals a new game (ResetGridListener restarts the same deal instead). Both
 * limits go back to 5 and the counters are refreshed.
 */
public final class ClearGridListener implements AdManager.OnAdClosedListener {

    public final BoardSizeHolder selector;

    public ClearGridListener(BoardSizeHolder outer) {
        selector = outer;
    }

    @Override
    public final void onAdClosed() {
        GameGlobals.wasteHolder.newGame();
        GameGlobals.firstCount = 5;
        GameGlobals.secondCount = 5;
        selector.host.activity.firstCountView.setText(String.valueOf(GameGlobals.firstCount));
        selector.host.activity.secondCountView.setText(String.valueOf(GameGlobals.secondCount));
    }
}

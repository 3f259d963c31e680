package com.calmedor.mobile.cardgames.solitaire;

import adloader.AdManager;
import app.game.GameGlobals;

/**
 * After the ad closes, clears the waste holder rather than resetting it. Both limits go back to 5
 * and the counters are refreshed.
 */
public final class ClearGridListener implements AdManager.OnAdClosedListener {

    public final BoardSizeSelector selector;

    public ClearGridListener(BoardSizeSelector outer) {
        selector = outer;
    }

    @Override
    public final void onAdClosed() {
        GameGlobals.wasteHolder.clear();
        GameGlobals.undoLimit = 5;
        GameGlobals.hintLimit = 5;
        selector.parent.main.undoCountView.setText(String.valueOf(GameGlobals.undoLimit));
        selector.parent.main.hintCountView.setText(String.valueOf(GameGlobals.hintLimit));
    }
}

package com.calmedor.mobile.cardgames.solitaire;

import adloader.AdManager;
import app.game.GameGlobals;

/**
 * After the ad closes, resets the waste holder, restores undo and hint allowances to 5, and
 * updates both counters on screen.
 */
public final class ResetGridListener implements AdManager.OnAdClosedListener {

    public final BoardSizeSelector selector;

    public ResetGridListener(BoardSizeSelector outer) {
        selector = outer;
    }

    @Override
    public final void onAdClosed() {
        GameGlobals.wasteHolder.reset();
        GameGlobals.undoLimit = 5;
        GameGlobals.hintLimit = 5;
        selector.parent.main.undoCountView.setText(String.valueOf(GameGlobals.undoLimit));
        selector.parent.main.hintCountView.setText(String.valueOf(GameGlobals.hintLimit));
    }
}

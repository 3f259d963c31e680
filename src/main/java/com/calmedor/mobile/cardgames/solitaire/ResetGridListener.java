/*
 * When an ad closes, restarts the current deal through wasteHolder, sets both GameGlobals counts
 * back to 5, and writes them into the host activity's two count views.
 */
package com.calmedor.mobile.cardgames.solitaire;

import adloader.AdManager;
import app.game.GameGlobals;

public final class ResetGridListener implements AdManager.OnAdClosedListener {

    public final BoardSizeHolder selector;

    public ResetGridListener(BoardSizeHolder outer) {
        selector = outer;
    }

    @Override
    public final void onAdClosed() {
        GameGlobals.wasteHolder.restart();
        GameGlobals.firstCount = 5;
        GameGlobals.secondCount = 5;
        selector.host.activity.firstCountView.setText(String.valueOf(GameGlobals.firstCount));
        selector.host.activity.secondCountView.setText(String.valueOf(GameGlobals.secondCount));
    }
}

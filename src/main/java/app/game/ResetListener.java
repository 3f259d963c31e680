/*
 * Deals a new game when an ad closes and restores both counters to five, then shows the new values
 * on the game screen's labels.
 */
package app.game;

import adloader.AdManager;

/**
 * After the ad closes, starts a new game as the won dialog does without ads.
 */
public final class ResetListener implements AdManager.OnAdClosedListener {
    public final MainCallback mainCallback;

    public ResetListener(MainCallback mainCallback) {
        this.mainCallback = mainCallback;
    }

    @Override
    public final void onAdClosed() {
        GameGlobals.wasteHolder.newGame();
        GameGlobals.firstCount = 5;
        GameGlobals.secondCount = 5;
        // The counters are plain statics that no view observes, so the labels must be written here
        // by hand.
        mainCallback.activity.firstCountView.setText(String.valueOf(GameGlobals.firstCount));
        mainCallback.activity.secondCountView.setText(String.valueOf(GameGlobals.secondCount));
    }
}

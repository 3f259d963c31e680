/*
 * Carries the game screen so the won dialog's follow-up, such as ResetListener, can reach its
 * counter views.
 */
package app.game;

import com.calmedor.mobile.cardgames.solitaire.AcyMain;

import app.dialog.WonDialog;

public final class MainCallback implements WonDialog.Listener {
    public final AcyMain activity;

    public MainCallback(AcyMain activity) {
        this.activity = activity;
    }
}

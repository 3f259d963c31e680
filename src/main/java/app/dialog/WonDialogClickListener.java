/*
 * Reacts to clicks in WonDialog. Only the again button has an effect: it dismisses the dialog and
 * starts a new game. The game starts either after an interstitial ad through ResetListener, or at
 * once by resetting the session and setting both counters to 5.
 */
package app.dialog;

import android.view.View;

import java.util.Objects;

import adloader.AdManager;

import app.game.GameGlobals;
import app.game.MainCallback;
import app.game.ResetListener;
import app.game.SubscriptionPrefs;

public final class WonDialogClickListener implements View.OnClickListener {
    
    public final WonDialog dialog;
    public final WonDialog.Listener callback;
    
    public WonDialogClickListener(WonDialog dialog, WonDialog.Listener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }
    
    @Override
    public final void onClick(View v) {
        WonDialog p = dialog;
        WonDialog.Listener cber = callback;
        // A click on the root view does nothing; if the root and again fields were the same view,
        // that click would also do nothing.
        if (!Objects.equals(v, p.rootView) && Objects.equals(v, p.againButton)) {
            p.dismiss2();
            // The callback must be a MainCallback, or this cast throws a ClassCastException.
            MainCallback mainCallback = (MainCallback) cber;
            AdManager.AdInitializer companion = AdManager.initializer;
            // show an ad first when allowed, else start the new game right away
            if (AdManager.adsEnabled && SubscriptionPrefs.shouldShowAds()) {
                companion.getLoader().loadInterstitial(mainCallback.activity, new ResetListener(mainCallback));
            } else {
                GameGlobals.wasteHolder.newGame();
                GameGlobals.firstCount = 5;
                GameGlobals.secondCount = 5;
                mainCallback.activity.firstCountView.setText(String.valueOf(GameGlobals.firstCount));
                mainCallback.activity.secondCountView.setText(String.valueOf(GameGlobals.secondCount));
            }
        }
    }
}

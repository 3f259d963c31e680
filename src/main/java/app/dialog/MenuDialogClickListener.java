/*
 * Handles clicks from all MenuDialog buttons by comparing the clicked view with the dialog's
 * button fields, then dismisses the dialog after every branch. New game and restart either hand
 * the work to an interstitial ad loader with a listener that finishes it later, or at once reset
 * the session and both counters to 5 and show the counters in the activity's count views. Quit
 * saves the engine and session when a game is in progress and then finishes the activity. Back
 * opens the billing screen, and share opens a system chooser with text.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calmedor.mobile.cardgames.solitaire.BoardSizeHolder;
import com.calmedor.mobile.cardgames.solitaire.ClearGridListener;
import com.calmedor.mobile.cardgames.solitaire.R;
import com.calmedor.mobile.cardgames.solitaire.ResetGridListener;

import java.util.Objects;

import adloader.AdManager;

import app.data.GameSession;
import app.game.GameGlobals;
import app.game.SubscriptionPrefs;

import gp.BillingActivity;

public final class MenuDialogClickListener implements View.OnClickListener {

    public final MenuDialog dialog;
    public final MenuDialog.Listener callback;
    
    public MenuDialogClickListener(MenuDialog dialog, MenuDialog.Listener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }
    
    @Override
    public final void onClick(View v) {
        MenuDialog p = dialog;
        MenuDialog.Listener cber = callback;
        if (Objects.equals(v, p.newButton)) {
            // The callback given to MenuDialog must really be a BoardSizeHolder; any other
            // Listener implementation fails here with a ClassCastException.
            BoardSizeHolder holder = (BoardSizeHolder) cber;
            AdManager.AdInitializer companion = AdManager.initializer;
            // On the ad path nothing is reset here, since ClearGridListener receives the loader's
            // callback; when ads are off or shouldShowAds returns false, the reset below runs
            // immediately.
            if (AdManager.adsEnabled && SubscriptionPrefs.shouldShowAds()) {
                companion.getLoader().loadInterstitial(holder.host.activity, new ClearGridListener(holder));
            } else {
                GameGlobals.wasteHolder.newGame();
                // Both counters go back to 5 and are written as the text "5" into the two count
                // views, so the display matches the globals.
                GameGlobals.firstCount = 5;
                GameGlobals.secondCount = 5;
                holder.host.activity.firstCountView.setText(String.valueOf(GameGlobals.firstCount));
                holder.host.activity.secondCountView.setText(String.valueOf(GameGlobals.secondCount));
            }
        } else if (Objects.equals(v, p.restartButton)) {
            BoardSizeHolder holder = (BoardSizeHolder) cber;
            AdManager.AdInitializer companion = AdManager.initializer;
            if (AdManager.adsEnabled && SubscriptionPrefs.shouldShowAds()) {
                companion.getLoader().loadInterstitial(holder.host.activity, new ResetGridListener(holder));
            } else {
                // Same as the new-game branch, except the existing session is restarted rather
                // than replaced, and ResetGridListener handles the ad path.
                GameGlobals.wasteHolder.restart();
                GameGlobals.firstCount = 5;
                GameGlobals.secondCount = 5;
                holder.host.activity.firstCountView.setText(String.valueOf(GameGlobals.firstCount));
                holder.host.activity.secondCountView.setText(String.valueOf(GameGlobals.secondCount));
            }
        } else if (Objects.equals(v, p.quitButton)) {
            BoardSizeHolder holder = (BoardSizeHolder) cber;
            // State is saved only when the activity reports a game in progress; the session is
            // marked resumable only if it is still running, but it is saved either way.
            if (holder.host.activity.gameInProgress) {
                GameGlobals.gameEngine.saveState();
                GameSession session = GameGlobals.wasteHolder;
                if (session.running) {
                    session.resumable = true;
                }
                session.save();
            }
            holder.host.activity.finish();
        } else if (Objects.equals(v, p.backButton)) {
            BoardSizeHolder holder = (BoardSizeHolder) cber;
            // The back button opens BillingActivity through the activity itself.
            Intent intent = new Intent(holder.host.activity.instance, BillingActivity.class);
            holder.host.activity.instance.startActivity(intent);
        } else if (Objects.equals(v, p.shareButton)) {
            BoardSizeHolder holder = (BoardSizeHolder) cber;
            Context context = holder.host.activity.instance;
            String subject = context.getString(R.string.share_subject);
            String content = holder.host.activity.instance.getString(R.string.share_content);
            // Builds a plain-text ACTION_SEND intent; the subject and body extras are added only
            // when their string lookups return non-null.
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            if (subject != null) {
                intent.putExtra("android.intent.extra.SUBJECT", subject);
            }
            if (content != null) {
                intent.putExtra("android.intent.extra.TEXT", content);
            }
            context.startActivity(Intent.createChooser(intent, "Please choose"));
        }
        // Runs after every branch, including a click on a view that matched none of the buttons.
        p.dismiss2();
    }
}

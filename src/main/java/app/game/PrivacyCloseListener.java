/*
 * Click listener that finishes the privacy activity it holds, whichever view it is attached to.
 */
package app.game;

import android.view.View;

import com.calmedor.mobile.cardgames.solitaire.AcyPrivacy;

public final class PrivacyCloseListener implements View.OnClickListener {
    public final AcyPrivacy activity;

    public PrivacyCloseListener(AcyPrivacy activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}

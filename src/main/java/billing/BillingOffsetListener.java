/*
 * Shows or hides the billing screen's collapsing-toolbar title depending on how far the app bar
 * has scrolled.
 */
package billing;

import com.google.android.material.appbar.AppBarLayout;
import com.calmedor.mobile.cardgames.solitaire.R;

import gp.BillingActivity;

public final class BillingOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final BillingActivity activity;

    public BillingOffsetListener(BillingActivity billingActivity) {
        this.activity = billingActivity;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(int verticalOffset) {
        // Offsets are zero or negative while collapsing, so the title appears once half the bar
        // has scrolled away; for a 200-pixel bar that is an offset of -100 or less. A single
        // space, not an empty string, is used to blank the title.
        if (verticalOffset <= (-this.activity.appBarLayout.getHeight()) / 2) {
            BillingActivity billingActivity = this.activity;
            billingActivity.toolbarLayout.setTitle(billingActivity.getString(R.string.str_subscribe));
        } else {
            this.activity.toolbarLayout.setTitle(" ");
        }
    }
}

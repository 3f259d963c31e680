/*
 * Back-button click handler for the billing screen: any click is passed to the activity's
 * onBackPressed, so the same back handling runs as for the system back action.
 */
package billing;

import android.view.View;

import gp.BillingActivity;
import gp.BillingViewModel;

public final class BillingBackClickListener implements View.OnClickListener {
    public final BillingActivity activity;

    public BillingBackClickListener(BillingActivity billingActivity) {
        this.activity = billingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BillingViewModel billingViewModel;
        billingViewModel = BillingActivity.viewModel;
        this.activity.onBackPressed();
    }
}

/*
 * Runnable that shows a long toast on the billing activity saying the request failed; it can be
 * posted to the UI thread.
 */
package billing;

import android.widget.Toast;

import gp.BillingActivity;

public final class FailureToastRunnable implements Runnable {
    public final BillingActivity activity;

    public FailureToastRunnable(BillingActivity billingActivity) {
        this.activity = billingActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(this.activity, "The request failed, please restart the program later and try again", 1).show();
    }
}

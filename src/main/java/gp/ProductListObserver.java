/*
 * Copies each non-null product list from LiveData into BillingActivity's shared products list,
 * then cancels the loading timeout and its failure action, hides the dialog and refreshes the
 * adapter.
 */
package gp;

import androidx.lifecycle.Observer;

import billing.PurchaseRecord;

import java.util.ArrayList;
import java.util.List;

public final class ProductListObserver implements Observer<List<PurchaseRecord>> {
    public final BillingActivity activity;

    public ProductListObserver(BillingActivity billingActivity) {
        this.activity = billingActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(List<PurchaseRecord> list) {
        final List<PurchaseRecord> list2 = list;
        if (list2 != null) {
            // Copying first matters when the incoming list is the same instance as
            // activity.products, because clearing would otherwise empty the source before addAll
            // runs.
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(list2);
            this.activity.products.clear();
            this.activity.products.addAll(arrayList);
        }
        // A null list still counts as an answer: the timeout is cancelled and the dialog is
        // closed.
        this.activity.pendingAction = null;
        this.activity.handler.removeCallbacks(this.activity.timeoutRunnable);
        this.activity.progressDialog.dismiss();
        this.activity.adapter.notifyDataSetChanged();
    }
}

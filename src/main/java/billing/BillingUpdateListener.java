/*
 * Turns store callbacks into the view model's product list. onProductsLoaded replaces the list
 * with new PurchaseRecords built from each product's SkuDetails. onRecordsUpdated and
 * onRecordsRestored then look up records by SKU in that list, change them in place to owned labels
 * with refreshed text, and set the same list again so observers fire. The list must already be
 * loaded before either record callback runs, because both read it with getValue. A match sets the
 * static BillingViewModel.connected flag, and while it is true the error message is cleared.
 */
package billing;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.SkuDetails;
import com.calmedor.mobile.cardgames.solitaire.R;

import store.StoreListener;

import gp.BillingViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import r.g_2;

public final class BillingUpdateListener implements StoreListener {
    public final BillingViewModel model;

    public BillingUpdateListener(BillingViewModel billingViewModel) {
        this.model = billingViewModel;
    }

    @Override
    public final void onConnected() {
    }

    @Override
    public final void onDisconnected() {
    }

    @Override
    public final void onStoreEvent(purchases.StoreEvent getter) {
        g_2.b(getter.s);
    }

    @Override
    public final void onProductsLoaded(List<purchases.StoreProduct> list) {
        try {
            ArrayList mArrayList = new ArrayList();
            for (purchases.StoreProduct details : list) {
                Objects.requireNonNull(details);
                SkuDetails skuDetails = details.c;
                PurchaseRecord purchaseRecord = new PurchaseRecord();
                purchaseRecord.sku = skuDetails.b();
                // Catalog entries start as not pending; only the restore path marks a record
                // pending.
                purchaseRecord.pending = false;
                // optString returns an empty string when the product JSON has no "price" key, so
                // the price is never null here.
                purchaseRecord.price = skuDetails.b.optString("price");
                String str = skuDetails.c();
                // The title is cut just before the first parenthesis; for "Remove Ads (Solitaire)"
                // the title becomes "Remove Ads " with its trailing space kept.
                if (str.contains("(")) {
                    purchaseRecord.title = str.substring(0, str.indexOf("("));
                } else {
                    purchaseRecord.title = str;
                }
                purchaseRecord.description = skuDetails.a();
                // If this parse throws, the list is never published and the previous product list
                // stays in the LiveData.
                purchaseRecord.setJson(skuDetails.a);
                mArrayList.add(purchaseRecord);
            }
            // setValue must run on the main thread.
            this.model.products.setValue(mArrayList);
        } catch (JSONException e) {
            // SKU JSON that cannot be parsed stops the update
        }
    }

    @Override
    public final void onRecordsUpdated(List<purchases.StoreRecord> list) {
        try {
            for (purchases.StoreRecord common : list) {
                String sku = common.a;
                SkuDetails skuDetails = common.c.c;
                for (PurchaseRecord purchaseRecord2 : (List<PurchaseRecord>) this.model.products.getValue()) {
                    String mSku = purchaseRecord2.sku;
                    JSONObject details = purchaseRecord2.details;
                    // Records without a sku field fall back to the "productId" stored in their
                    // product JSON.
                    if (mSku == null && details != null) {
                        mSku = details.optString("productId");
                    }
                    if (mSku.equals(sku)) {
                        // This class only ever sets the flag to true, so a match in an earlier
                        // call still causes the error to be cleared later.
                        BillingViewModel.connected = true;
                        // The price text is replaced by the subscribed label, so owned items show
                        // that instead of a price.
                        purchaseRecord2.price = this.model.application.getString(R.string.str_subed);
                        String str = skuDetails.c();
                        if (str.contains("(")) {
                            purchaseRecord2.title = str.substring(0, str.indexOf("("));
                        } else {
                            purchaseRecord2.title = str;
                        }
                        purchaseRecord2.description = skuDetails.a();
                        purchaseRecord2.setJson(skuDetails.a);
                    }
                }
            }
            MutableLiveData qVar = this.model.products;
            // The records were changed in place, so setting the same list again is what notifies
            // observers of the change.
            qVar.setValue((List) qVar.getValue());
            if (BillingViewModel.connected) {
                this.model.errorMessage.setValue(null);
            }
        } catch (JSONException e) {
            // SKU JSON that cannot be parsed stops the update
        }
    }

    /**
     * Same as onRecordsUpdated, except the label follows the stored type ("inapp" gives bought,
     * anything else subscribed) and the record is marked pending.
     */
    @Override
    public final void onRecordsRestored(List<purchases.StoreRecord> list) {
        try {
            for (purchases.StoreRecord common : list) {
                String sku = common.a;
                SkuDetails skuDetails = common.c.c;
                for (PurchaseRecord purchaseRecord : (List<PurchaseRecord>) this.model.products.getValue()) {
                    String skuPurchase = purchaseRecord.sku;
                    JSONObject jsonPurchase = purchaseRecord.details;
                    if (skuPurchase == null && jsonPurchase != null) {
                        skuPurchase = jsonPurchase.optString("productId");
                    }
                    if (skuPurchase.equals(sku)) {
                        BillingViewModel.connected = true;
                        JSONObject mDetails = purchaseRecord.details;
                        // Only a stored type of exactly "inapp" gets the bought label;
                        // subscriptions and any other type get the subscribed label.
                        if ((mDetails != null ? mDetails.optString("type") : null).compareTo("inapp") == 0) {
                            purchaseRecord.price = this.model.application.getString(R.string.str_bought);
                        } else {
                            purchaseRecord.price = this.model.application.getString(R.string.str_subed);
                        }
                        // Restored records are flagged pending, unlike freshly loaded catalog
                        // entries.
                        purchaseRecord.pending = true;
                        String str = skuDetails.c();
                        if (str.contains("(")) {
                            purchaseRecord.title = str.substring(0, str.indexOf("("));
                        } else {
                            purchaseRecord.title = str;
                        }
                        purchaseRecord.description = skuDetails.a();
                        purchaseRecord.setJson(skuDetails.a);
                    }
                }
            }
            MutableLiveData qVar = this.model.products;
            qVar.setValue((List) qVar.getValue());
            if (BillingViewModel.connected) {
                this.model.errorMessage.setValue(null);
            }
        } catch (JSONException e) {
            // SKU JSON that cannot be parsed stops the update
        }
    }
}

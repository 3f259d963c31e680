package billing;

import androidx.lifecycle.q;

import com.android.billingclient.api.SkuDetails;
import com.calmedor.mobile.cardgames.solitaire.R;

import d2.a0_2;

import gp.BillingViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import r.g_2;

/**
 * Copies billing results into model.products, rebuilding the list or updating matching entries in
 * place.
 */
public final class BillingUpdateListener implements a0_2 {
    public final BillingViewModel model;

    public BillingUpdateListener(BillingViewModel billingViewModel) {
        this.model = billingViewModel;
    }

    @Override
    public final void u() {
    }

    @Override
    public final void v() {
    }

    @Override
    public final void A(e2.a_2 getter) {
        g_2.b(getter.s);
    }

    /**
     * Rebuilds the whole product list from SKU details, with every record marked not pending.
     */
    @Override
    public final void t(List<e2.c_2> list) {
        try {
            ArrayList mArrayList = new ArrayList();
            for (e2.c_2 details : list) {
                Objects.requireNonNull(details);
                SkuDetails skuDetails = details.c;
                PurchaseRecord purchaseRecord = new PurchaseRecord();
                purchaseRecord.sku = skuDetails.b();
                purchaseRecord.pending = false;
                purchaseRecord.price = skuDetails.b.optString("price");
                String str = skuDetails.c();
                if (str.contains("(")) {
                    // The title is cut at the first "(", so "Gold (Game)" becomes "Gold " with its
                    // trailing space kept.
                    purchaseRecord.title = str.substring(0, str.indexOf("("));
                } else {
                    purchaseRecord.title = str;
                }
                purchaseRecord.description = skuDetails.a();
                purchaseRecord.setJson(skuDetails.a);
                mArrayList.add(purchaseRecord);
            }
            // The list is published only after every entry has parsed; a JSONException drops the
            // whole batch.
            this.model.products.j(mArrayList);
        } catch (JSONException e) {
            // SKU JSON that cannot be parsed stops the update
        }
    }

    /**
     * Marks products matching the given purchases as subscribed and refreshes their text from the
     * SKU details.
     */
    @Override
    public final void h(List<e2.b_2> list) {
        try {
            for (e2.b_2 common : list) {
                String sku = common.a;
                SkuDetails skuDetails = common.c.c;
                for (PurchaseRecord purchaseRecord2 : (List<PurchaseRecord>) this.model.products.d()) {
                    String mSku = purchaseRecord2.sku;
                    JSONObject details = purchaseRecord2.details;
                    // When the record has no sku, the productId from its stored JSON is used
                    // instead.
                    if (mSku == null && details != null) {
                        mSku = details.optString("productId");
                    }
                    if (mSku.equals(sku)) {
                        BillingViewModel.connected = true;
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
            // Posting the same list again lets observers see the changes made in place.
            q qVar = this.model.products;
            qVar.j((List) qVar.d());
            // connected is static and is never cleared in this class, so once set, later updates
            // always clear the error.
            if (BillingViewModel.connected) {
                this.model.errorMessage.j(null);
            }
        } catch (JSONException e) {
            // SKU JSON that cannot be parsed stops the update
        }
    }

    /**
     * Same as h, except the label follows the stored type ("inapp" gives bought, anything else
     * subscribed) and the record is marked pending.
     */
    @Override
    public final void q(List<e2.b_2> list) {
        try {
            for (e2.b_2 common : list) {
                String sku = common.a;
                SkuDetails skuDetails = common.c.c;
                for (PurchaseRecord purchaseRecord : (List<PurchaseRecord>) this.model.products.d()) {
                    String skuPurchase = purchaseRecord.sku;
                    JSONObject jsonPurchase = purchaseRecord.details;
                    if (skuPurchase == null && jsonPurchase != null) {
                        skuPurchase = jsonPurchase.optString("productId");
                    }
                    if (skuPurchase.equals(sku)) {
                        BillingViewModel.connected = true;
                        JSONObject mDetails = purchaseRecord.details;
                        if ((mDetails != null ? mDetails.optString("type") : null).compareTo("inapp") == 0) {
                            purchaseRecord.price = this.model.application.getString(R.string.str_bought);
                        } else {
                            purchaseRecord.price = this.model.application.getString(R.string.str_subed);
                        }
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
            q qVar = this.model.products;
            qVar.j((List) qVar.d());
            if (BillingViewModel.connected) {
                this.model.errorMessage.j(null);
            }
        } catch (JSONException e) {
            // SKU JSON that cannot be parsed stops the update
        }
    }
}

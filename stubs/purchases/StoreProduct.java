// Stands in for the billing library's product wrapper (Google Play Billing wrapper).
package purchases;

import com.android.billingclient.api.SkuDetails;

public final class StoreProduct {
    public final SkuDetails c;

    public StoreProduct(SkuDetails c) {
        this.c = c;
    }
}

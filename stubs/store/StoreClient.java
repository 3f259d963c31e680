// Stands in for the billing service client (Google Play Billing): talks to nothing, reports no purchase.
package store;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.c_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import purchases.StoreProduct;
import purchases.StoreRecord;

public class StoreClient {
    /** Test hook: ids reported as already owned when a connect restores purchases. Empty by default. */
    public static final Set<String> ownedProductIds = new HashSet<>();
    public List<String> productIds = new ArrayList<>();
    public StoreListener listener;
    public boolean autoAcknowledge;
    public boolean autoConsume;
    public boolean autoRestore;
    /** Test hook: the product ids whose purchase was launched. */
    public final List<String> launched = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<StoreProduct> products = new ArrayList<>();

    public StoreClient(Context context) {
    }

    /**
     * Unlike Play Billing, it binds to no service: on the main thread it reports a connection at
     * once and builds each product from its id alone.
     */
    public void connect() {
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            listener.onConnected();
            products.clear();
            List<StoreRecord> owned = new ArrayList<>();
            for (String id : productIds) {
                StoreProduct product = new StoreProduct(details(id));
                products.add(product);
                if (ownedProductIds.contains(id)) {
                    owned.add(new StoreRecord(id, product));
                }
            }
            listener.onProductsLoaded(new ArrayList<>(products));
            if (autoRestore) {
                listener.onRecordsRestored(owned);
            }
        });
    }

    public void launchPurchase(Activity activity, String productId) {
        launched.add(productId);
        // Unlike Play Billing's launchBillingFlow, it shows no purchase screen; it only records
        // the id and posts a task.
        handler.post(new app.livedata.DispatchTask(this, new c_2("billing unavailable"), 1));
    }

    /** Test hook: reports a purchase of a loaded product, as the service does once one is paid. */
    public void completePurchase(String productId) {
        for (StoreProduct product : products) {
            if (product.c.b().equals(productId)) {
                List<StoreRecord> list = new ArrayList<>();
                list.add(new StoreRecord(productId, product));
                handler.post(new app.livedata.ObserveTask(this, list, 1));
            }
        }
    }

    private static SkuDetails details(String id) {
        try {
            // Details are made up locally with an empty price, where Play Billing fetches them
            // from the store.
            return new SkuDetails(new JSONObject().put("productId", id).put("type", "subs")
                    .put("title", id).put("description", "").put("price", "").toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stands in for the billing library's purchases listener (Google Play Billing wrapper).
package store;

import java.util.List;

import purchases.StoreEvent;
import purchases.StoreProduct;
import purchases.StoreRecord;

public interface StoreListener {
    void onConnected();

    void onDisconnected();

    void onStoreEvent(StoreEvent event);

    void onProductsLoaded(List<StoreProduct> list);

    void onRecordsUpdated(List<StoreRecord> list);

    void onRecordsRestored(List<StoreRecord> list);
}

/*
 * Runnable that performs one of two deferred deliveries chosen by kind. Kind 0 publishes a value
 * on a SourceHolder's LiveData, wrapped with the holder's current version. Any other kind treats
 * first as a StoreClient and sends its listener a StoreEvent built with code 8.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;

import store.StoreClient;
import purchases.StoreEvent;

public final class DispatchTask implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SourceHolder holder = (SourceHolder) first;
                Object value = second;
                MutableLiveData source = holder.source;
                int version = holder.version;
                // Wrapping the value with the version lets VersionedObserver drop it for
                // subscribers whose version is not lower; LiveData requires setValue on the main
                // thread.
                source.setValue(new Versioned<>(value, version));
                break;
            }
            default: {
                StoreClient holder = (StoreClient) first;
                com.android.billingclient.api.c_2 purchase = (com.android.billingclient.api.c_2) second;
                String message = purchase.b;
                holder.listener.onStoreEvent(new StoreEvent(8));
            }
        }
    }

    public DispatchTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}

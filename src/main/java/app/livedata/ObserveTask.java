/*
 * Runnable with two jobs selected by kind. Kind 0 registers the subscriber's VersionedObserver on
 * the holder's LiveData with observeForever, creating and caching the observer on first use. Any
 * other kind forwards a list of purchases to a StoreClient's listener.
 */
package app.livedata;

import androidx.lifecycle.LiveData;

import store.StoreClient;

import java.util.List;

public final class ObserveTask implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SourceHolder holder = (SourceHolder) first;
                Subscriber subscriber = (Subscriber) second;
                LiveData source = holder.source;
                VersionedObserver observer = subscriber.observer;
                // Caching the observer on the subscriber means a later removeObserver receives
                // this same instance, so the registration can be undone.
                if (observer == null) {
                    observer = new VersionedObserver(subscriber);
                    subscriber.observer = observer;
                }
                // observeForever is not tied to a lifecycle, so the observer stays registered
                // until it is removed explicitly.
                source.observeForever(observer);
                break;
            }
            default: {
                StoreClient holder = (StoreClient) first;
                List purchases = (List) second;
                holder.listener.onRecordsUpdated(purchases);
            }
        }
    }

    public ObserveTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}

// Stands in for the upload scheduler of Google's datatransport runtime (Uploader), holding its event store.
package upload;

import store.EventStore;

public final class UploadScheduler {
    public final EventStore store;

    /**
     * Holds the store only; unlike Uploader, it schedules nothing.
     */
    public UploadScheduler(EventStore store) {
        this.store = store;
    }
}

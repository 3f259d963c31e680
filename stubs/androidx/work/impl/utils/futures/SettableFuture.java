// Stand-in for WorkManager's androidx.work.impl.utils.futures.SettableFuture.
package androidx.work.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

public final class SettableFuture<V> extends CompletableFuture<V> {
    public boolean set(V value) {
        return complete(value);
    }

    /** Completes as the given future does (a cancellation cancels this one). */
    public void setFuture(ListenableFuture<? extends V> future) {
        // Returns nothing, while WorkManager's SettableFuture.setFuture returns whether this
        // future accepted the given one.
        future.addListener(() -> {
            try {
                complete(future.get());
            } catch (ExecutionException e) {
                completeExceptionally(e.getCause());
            } catch (Exception e) {
                completeExceptionally(e);
            }
        }, Runnable::run);
    }
}

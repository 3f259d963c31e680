// Stand-in for WorkManager's androidx.work.impl.utils.futures.SettableFuture.
package androidx.work.impl.utils.futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

public final class SettableFuture<V> extends CompletableFuture<V> {
    public boolean set(V value) {
        return complete(value);
    }

    /** setFuture: completes as the given future does; false if this one is already done. */
    public boolean m(a6.a_2<? extends V> future) {
        if (isDone()) {
            return false;
        }
        future.addListener(() -> {
            try {
                complete(future.get());
            } catch (ExecutionException e) {
                completeExceptionally(e.getCause());
            } catch (CancellationException e) {
                cancel(false);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                completeExceptionally(e);
            }
        }, Runnable::run);
        return true;
    }
}

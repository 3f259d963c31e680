// Stand-in for Guava's com.google.common.util.concurrent.ListenableFuture.
package a6;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface a_2<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}

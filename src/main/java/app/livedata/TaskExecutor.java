/*
 * Process-wide holder of a lock, a map, a cached thread pool and a lazily built main-thread
 * Handler. The single instance is created by the nested Holder class on first access, which init
 * triggers. getMainHandler uses double-checked locking on lock with a volatile field, so
 * concurrent callers share one Handler.
 */
package app.livedata;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    public final Object lock = new Object();
    public final HashMap entries = new HashMap();
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public volatile Handler mainHandler;

    public static final class Holder {
        public static final TaskExecutor instance = new TaskExecutor();
    }

    public static final class KeyedCache {
        public final HashMap map = new HashMap();

        /**
         * Puts a new SourceHolder under key.id unless the map already contains that id.
         */
        public KeyedCache(SourceKey key) {
            if (!this.map.containsKey(key.id)) {
                this.map.put(key.id, new SourceHolder<>(key));
            }
        }
    }

    public static void init() {
        // Forces creation of the shared instance.
        Object instance = Holder.instance;
        Objects.requireNonNull(instance);
    }

    public final Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (lock) {
                // The second check inside the lock stops a thread that waited on the lock from
                // replacing a handler another thread has just built.
                if (mainHandler == null) {
                    Looper mainLooper = Looper.getMainLooper();
                    // On API 28 and later an async Handler is used, whose messages are not held
                    // back by synchronisation barriers; older versions fall back to a plain
                    // Handler on the main looper.
                    mainHandler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(mainLooper) : new Handler(mainLooper);
                }
            }
        }
        return mainHandler;
    }
}

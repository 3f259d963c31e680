/*
 * A named publisher on the shared queue. Adding a listener, removing one and delivering a value
 * are each queued as tasks. They therefore run in the order they were called, on the one queue
 * thread. A listener added before a publish call receives that value even if the add had not yet
 * run when publish was called.
 */
package analytics.session;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Publishes values to its listeners, in the order they were added, on the shared queue.
 */
public class Provider<T> extends ExecutorSelector {
    /**
     * Copy-on-write set: an added duplicate is ignored, and a delivery loop iterates over a
     * snapshot taken when the loop starts.
     */
    public final CopyOnWriteArraySet<Callback> listeners = new CopyOnWriteArraySet<>();

    public Provider(String name) {
        super(name);
    }

    public void addListener(final Callback listener) {
        submit(new SafeRunnable() {
            @Override
            public void execute() {
                listeners.add(listener);
            }
        });
    }

    public void removeListener(final Callback listener) {
        submit(new SafeRunnable() {
            @Override
            public void execute() {
                listeners.remove(listener);
            }
        });
    }

    public void publish(final T value) {
        submit(new SafeRunnable() {
            @Override
            public void execute() {
                for (Callback listener : listeners) {
                    listener.accept(value);
                }
            }
        });
    }
}

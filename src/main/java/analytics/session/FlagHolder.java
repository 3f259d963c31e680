/*
 * Consumes handler results by calling handle on each one, and supplies the current flag store
 * value. It exposes two shared instances and a shared WorkQueue built with 5, plus two static
 * flags.
 */
package analytics.session;

import flags.FlagStore;
import handlers.Handler;
import handlers.ResultConsumer;
import handlers.WorkQueue;
import suppliers.SupplierEntry;
import suppliers.SupplierRegistry;
import suppliers.ValueSupplier;

public final class FlagHolder implements ResultConsumer, ValueSupplier {

    public static final FlagHolder INSTANCE = new FlagHolder();

    public static final WorkQueue executor = new WorkQueue(5);

    public static final FlagHolder ALT_INSTANCE = new FlagHolder();

    /**
     * The argument must be a Handler, or the cast throws ClassCastException.
     */
    @Override
    public final void accept(final Object arg) {
        ((Handler) arg).handle();
    }

    @Override
    public final Object get() {
        // Reads the default entry; the value itself is not used.
        SupplierEntry entry = SupplierRegistry.DEFAULT;
        return FlagStore.INSTANCE.get().value();
    }

    /**
     * Static flags that start as false until some code sets them.
     */
    public static boolean initialized;
    public static boolean enabled;
    /**
     * Returns true only for states 1 and 2; 0 or 3, for example, give false.
     */
    public static final boolean isActiveState(int state) {
        return state == 1 || state == 2;
    }
}

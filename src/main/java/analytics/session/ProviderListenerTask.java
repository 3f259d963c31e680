/*
 * A task that, when run, asks its provider to unsubscribe one listener.
 */
package analytics.session;

/**
 * Unsubscribes a listener from its provider.
 */
public final class ProviderListenerTask extends SafeRunnable {
    public final Provider provider;
    public final Callback listener;

    public ProviderListenerTask(Provider provider, Callback listener) {
        this.provider = provider;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        // removeListener only queues the removal, so values already queued ahead of it still reach
        // the listener.
        provider.removeListener(listener);
    }
}

/*
 * Receives each state bundle from the session provider and wraps it in an ActivityNameUpdate,
 * which runs on the instant-app provider's queue instead of the caller's thread.
 */
package analytics.session;

public final class ActivityStateListener implements Callback {
    public final InstantAppProvider provider;

    public ActivityStateListener(InstantAppProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void accept(Object o) {
        // Any payload that is not a StateBundle throws ClassCastException here.
        StateBundle bundle = (StateBundle) o;
        ActivityNameUpdate update = new ActivityNameUpdate(this, bundle);
        provider.submit(update);
    }
}

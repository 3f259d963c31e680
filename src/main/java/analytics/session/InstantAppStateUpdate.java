/*
 * Stores the latest instant-app state on the session property provider without publishing it. The
 * next SessionStateUpdate then reads this stored value.
 */
package analytics.session;

public final class InstantAppStateUpdate extends SafeRunnable {
    public final InstantAppStateListener owner;

    public final InstantAppState state;

    public InstantAppStateUpdate(InstantAppStateListener listener, InstantAppState state) {
        this.owner = listener;
        this.state = state;
    }

    @Override
    public final void execute() {
        owner.provider.instantAppState = state;
    }

}

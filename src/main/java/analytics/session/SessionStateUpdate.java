/*
 * Publishes a ProviderUpdate for each session state event. It is enabled when the event state
 * matches 1 and disabled otherwise, and carries the stored instant-app state.
 */
package analytics.session;

import util.StateUtil;

public final class SessionStateUpdate extends SafeRunnable {
    public final SessionListener owner;

    public final SessionStateEvent event;

    public SessionStateUpdate(SessionListener owner, SessionStateEvent event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void execute() {
        ProviderUpdate update;
        if (StateUtil.matches(event.state, 1)) {
            boolean enabled = true;
            // This is still null if no InstantAppState has arrived yet.
            InstantAppState state = owner.provider.instantAppState;
            update = new ProviderUpdate(enabled, state);
        } else {
            boolean enabled = false;
            InstantAppState state = owner.provider.instantAppState;
            update = new ProviderUpdate(enabled, state);
        }
        owner.provider.publish(update);
    }
}

/*
 * Applies a state bundle on the instant-app provider's queue. The first bundle whose state matches
 * 1 sets the activity name and republishes the instant-app state. It then queues a
 * ProviderListenerTask, built from the session provider and its listener, on the session provider.
 */
package analytics.session;

import java.util.Objects;

import util.StateUtil;

public final class ActivityNameUpdate extends SafeRunnable {
    public final ActivityStateListener owner;

    public final StateBundle bundle;

    public ActivityNameUpdate(ActivityStateListener owner, StateBundle bundle) {
        this.owner = owner;
        this.bundle = bundle;
    }

    @Override
    public final void execute() {
        // The name is set once, so later bundles are ignored after it becomes non-null.
        if (owner.provider.activityName != null) {
            return;
        }
        if (StateUtil.matches(bundle.state, 1)) {
            owner.provider.activityName = bundle.extras.getString("activity_name");
            InstantAppProvider.publishState(owner.provider);
            SessionProvider provider = owner.provider.sessionProvider;
            ActivityStateListener updateListener = owner.provider.listener;
            // If the session provider was never set, this throws NullPointerException before any
            // task is built or submitted.
            Objects.requireNonNull(provider);
            ProviderListenerTask listenerTask = new ProviderListenerTask(provider, updateListener);
            provider.submit(listenerTask);
        }
    }
}

/*
 * Immutable pair of an instant-app flag and an activity name, the form in which InstantAppProvider
 * publishes its state.
 */
package analytics.session;

public final class InstantAppState {

    public final boolean isInstantApp;

    public final String activityName;

    public InstantAppState(boolean instant, String activity) {
        this.isInstantApp = instant;
        this.activityName = activity;
    }
}

/*
 * Value published by SessionPropertyProvider: whether the session state matched 1, together with
 * the current instant-app state.
 */
package analytics.session;

public final class ProviderUpdate {
    public final boolean enabled;

    public final InstantAppState state;

    public ProviderUpdate(boolean enabled, InstantAppState state) {
        this.enabled = enabled;
        this.state = state;
    }
}

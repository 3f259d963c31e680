/*
 * Provider of consent state, registered under the name ConsentProvider and adding nothing to its
 * base class.
 */
package analytics.session;

import consent.ConsentState;

public final class ConsentProvider extends Provider<ConsentState> {
    public ConsentProvider() {
        super("ConsentProvider");
    }
}

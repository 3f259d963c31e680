// Stands in for the billing library's error event (Google Play Billing wrapper).
package purchases;

public final class StoreEvent {
    public final int s;

    public StoreEvent(int s) {
        this.s = s;
    }
}

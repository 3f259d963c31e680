// Stands in for the billing library's purchase record (Google Play Billing wrapper).
package purchases;

public final class StoreRecord {
    public final String a;
    public final StoreProduct c;

    public StoreRecord(String a, StoreProduct c) {
        this.a = a;
        this.c = c;
    }
}

/*
 * Holds one shared SupplierEntry in a constant; the private constructor blocks instances.
 */
package suppliers;

public final class SupplierRegistry {
    public static final SupplierEntry DEFAULT = new SupplierEntry();

    private SupplierRegistry() {
    }
}

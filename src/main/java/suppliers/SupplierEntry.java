/*
 * Declares the final class SupplierEntry, which has no fields or methods.
 */
package suppliers;

public final class SupplierEntry {
}

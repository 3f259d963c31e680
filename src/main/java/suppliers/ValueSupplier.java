/*
 * Interface with one method, get, that takes nothing and returns an Object.
 */
package suppliers;

public interface ValueSupplier {
    Object get();
}

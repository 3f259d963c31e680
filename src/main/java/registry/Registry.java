/*
 * Declares the final class Registry, which has no fields or methods of its own.
 */
package registry;

public final class Registry {
}

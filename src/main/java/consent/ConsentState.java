/*
 * A final class with no fields or methods of its own.
 */
package consent;

public final class ConsentState {
}

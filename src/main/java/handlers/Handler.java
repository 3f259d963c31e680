/*
 * Callback with no arguments and no result, run by calling handle.
 */
package handlers;

public interface Handler {
    void handle();
}

/*
 * Takes a capacity argument in its constructor and stores no state.
 */
package handlers;

public final class WorkQueue {
    public WorkQueue(int capacity) {
    }
}

package handlers;

public final class WorkQueue {
    public final int capacity;

    public WorkQueue(int capacity) {
        this.capacity = capacity;
    }
}

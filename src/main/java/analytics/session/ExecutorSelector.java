/*
 * Ties every subclass to the one shared queue, so tasks from the agent and from all providers run
 * serially with each other.
 */
package analytics.session;

/**
 * A ThreadBoundExecutor on the shared task queue.
 */
public class ExecutorSelector extends ThreadBoundExecutor {
    public ExecutorSelector(String name) {
        super(name, TaskQueue.shared());
    }
}

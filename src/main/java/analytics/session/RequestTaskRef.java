/*
 * Listener that keeps a reference to the HttpRequestTask that creates it in execute.
 */
package analytics.session;

public final class RequestTaskRef implements RequestTask.Listener {
    public final HttpRequestTask task;

    public RequestTaskRef(HttpRequestTask task) {
        this.task = task;
    }
}

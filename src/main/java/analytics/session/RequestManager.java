/*
 * Namespace for the ResponseCallback interface, which declares no methods.
 */
package analytics.session;

public final class RequestManager {
    public interface ResponseCallback {
    }
}

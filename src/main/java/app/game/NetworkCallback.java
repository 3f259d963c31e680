/*
 * Callback for a request that ends either in failure or with a successful body.
 */
package app.game;

/**
 * Told how a network request ended.
 */
public interface NetworkCallback {
    void onFailure();

    /** A 2xx response's whole body; empty when the response has none. */
    void onSuccess(byte[] body);
}

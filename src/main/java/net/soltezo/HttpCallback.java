/*
 * Callback for HttpClient.enqueue; an IOException thrown by handleResponse is routed to
 * handleFailure.
 */
package net.soltezo;

import java.io.IOException;

/**
 * Told how a call ended: with a failure or with a response.
 */
public interface HttpCallback {
    void handleFailure(IOException e);

    void handleResponse(HttpResponse response) throws IOException;
}

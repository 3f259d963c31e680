/*
 * Immutable status code and optional body that HttpClient hands to HttpCallback.handleResponse.
 */
package net.soltezo;

/**
 * A response's status code and body; the body is null when there is none.
 */
public final class HttpResponse {
    public final int code;
    public final HttpBody body;

    public HttpResponse(int code, HttpBody body) {
        this.code = code;
        this.body = body;
    }
}

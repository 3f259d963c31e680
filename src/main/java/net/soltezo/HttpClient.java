/*
 * Wraps one OkHttpClient built from a Builder's SSL factory and timeouts. enqueue runs a request
 * on OkHttp's threads and adapts its callback to HttpCallback, wrapping the body as Body, which is
 * both the HttpBody and its ByteSource. The OkHttp response is closed once handleResponse returns,
 * so callbacks must read the body inside it.
 */
package net.soltezo;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import stream.ByteSource;

/**
 * The shared HTTP client; calls are handed on to OkHttp.
 */
public final class HttpClient {
    public final OkHttpClient okHttp;

    public HttpClient(Builder b) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Without a factory OkHttp keeps its default TLS setup; the trust manager is passed only
        // together with a factory.
        if (b.sslSocketFactory != null) {
            builder.sslSocketFactory(b.sslSocketFactory, b.trustManager);
        }
        // Unset builder fields stay 0, which OkHttp takes as no timeout.
        builder.connectTimeout(b.connectTimeoutMillis, TimeUnit.MILLISECONDS);
        builder.readTimeout(b.readTimeoutMillis, TimeUnit.MILLISECONDS);
        builder.writeTimeout(b.writeTimeoutMillis, TimeUnit.MILLISECONDS);
        this.okHttp = builder.build();
    }

    /**
     * Sends the request on OkHttp's threads and tells the callback how it ended; an IOException
     * thrown while the response is handled (e.g. reading its body) is reported as a failure.
     */
    public void enqueue(Request request, HttpCallback callback) {
        okHttp.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.handleFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response, and with it the body, whether
                // handleResponse returns or throws, read or not.
                try (Response r = response) {
                    // A missing body is passed as null rather than as an empty body.
                    callback.handleResponse(new HttpResponse(r.code(), r.body() == null ? null : new Body(r.body())));
                } catch (IOException e) {
                    callback.handleFailure(e);
                }
            }
        });
    }

    /** An OkHttp response body as the body and the byte source that callbacks read. */
    private static final class Body implements HttpBody, ByteSource {
        private final ResponseBody body;

        Body(ResponseBody body) {
            this.body = body;
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public ByteSource source() {
            // Returns itself, so closing the source closes the OkHttp body.
            return this;
        }

        @Override
        public byte[] readAllBytes() throws IOException {
            // Reads the whole remaining stream into memory whatever contentLength says; a second
            // read finds the stream already consumed.
            return body.source().readByteArray();
        }

        @Override
        public void close() {
            body.close();
        }
    }

    public static final class Builder {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
        /** Connect, read and write timeouts in milliseconds. */
        public int connectTimeoutMillis, readTimeoutMillis, writeTimeoutMillis;

        /**
         * Sets the factory and its trust manager together, as OkHttp needs them as a pair.
         */
        public Builder sslSocketFactory(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
            this.sslSocketFactory = sslSocketFactory;
            this.trustManager = trustManager;
            return this;
        }
    }
}

package net.soltezo;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * The shared HTTP client; calls are handed on to OkHttp.
 */
public final class HttpClient {
    public final OkHttpClient okHttp;

    public HttpClient(Builder b) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (b.sslSocketFactory != null) {
            builder.sslSocketFactory(b.sslSocketFactory, b.trustManager);
        }
        builder.connectTimeout(b.u, TimeUnit.MILLISECONDS);
        builder.readTimeout(b.v, TimeUnit.MILLISECONDS);
        builder.writeTimeout(b.w, TimeUnit.MILLISECONDS);
        this.okHttp = builder.build();
    }

    public static final class Builder {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
        /** Connect, read and write timeouts in milliseconds. */
        public int u, v, w;

        public Builder a(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
            this.sslSocketFactory = sslSocketFactory;
            this.trustManager = trustManager;
            return this;
        }
    }
}

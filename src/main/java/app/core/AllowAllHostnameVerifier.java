/*
 * Hostname verifier that rejects a null host or null session outright and otherwise returns
 * whatever the default HttpsURLConnection hostname verifier decides.
 */
package app.core;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AllowAllHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String str, SSLSession sSLSession) {
        return str != null && sSLSession != null && HttpsURLConnection.getDefaultHostnameVerifier().verify(str, sSLSession);
    }
}

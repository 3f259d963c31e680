/*
 * X509 trust manager that forwards every check to the platform's default trust manager. That
 * manager is looked up again on each call, from a TrustManagerFactory using the default algorithm
 * and the default key store. Lookup failures surface as CertificateException.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Every non-empty chain is checked by the platform's default X509 trust manager; a null or empty
 * chain throws IllegalArgumentException, as the X509TrustManager contract asks.
 */
public final class TrustAllManager implements X509TrustManager {
    // Checks are delegated to the platform's default trust store
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default set of CA
            // certificates.
            factory.init((KeyStore) null);
            // The first X509TrustManager the factory returns is used; if there is none, the method
            // falls through to throw CertificateException.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Wraps NoSuchAlgorithmException or KeyStoreException so that callers only see
            // CertificateException.
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        if (x509CertificateArr == null || x509CertificateArr.length == 0) {
            throw new IllegalArgumentException("null or zero-length certificate chain");
        }
        // A fresh default manager is built for each call, so every check pays the cost of setting
        // up the factory.
        defaultTrustManager().checkClientTrusted(x509CertificateArr, str);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        if (x509CertificateArr == null || x509CertificateArr.length == 0) {
            throw new IllegalArgumentException("null or zero-length certificate chain");
        }
        defaultTrustManager().checkServerTrusted(x509CertificateArr, str);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        try {
            return defaultTrustManager().getAcceptedIssuers();
        } catch (CertificateException e) {
            // When no default manager can be built, it reports no accepted issuers instead of
            // throwing.
            return new X509Certificate[0];
        }
    }
}

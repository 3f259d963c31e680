package app.ssl;

import static org.junit.Assert.*;

import app.core.AllowAllHostnameVerifier;
import app.core.TrustAllManager;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.net.*;
import java.security.*;
import java.security.cert.*;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.*;
import javax.net.ssl.*;
import net.soltezo.Protocol;
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider;
import org.conscrypt.Conscrypt;
import org.junit.*;
import platform.ConscryptSupport;

public class TlsTest {
    static final String KEY = "MIGHAgEAMBMGByqGSM49AgEGCCqGSM49AwEHBG0wawIBAQQgiLkkeXtb/Nfra8Ug9be1lu2GJt2pW+x2YfcZECPlk0OhRANCAATYvdga8AWdIs9Q+7bJ2hJ5K7q4J2V4kDeNR0GGErAqW34sOnMCTBYXWt5Ya3CAYdCVcVzgqSkDs7zDtEh3T6Dy";
    static final String CERT = "MIIBETCBuAIBATAKBggqhkjOPQQDAjAUMRIwEAYDVQQDDAlsb2NhbGhvc3QwIBcNMDAwMTAxMDAwMDAwWhgPMjEwMDAxMDEwMDAwMDBaMBQxEjAQBgNVBAMMCWxvY2FsaG9zdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABNi92BrwBZ0iz1D7tsnaEnkrurgnZXiQN41HQYYSsCpbfiw6cwJMFhda3lhrcIBh0JVxXOCpKQOzvMO0SHdPoPIwCgYIKoZIzj0EAwIDSAAwRQIgazdv6CylLtb5D4rPtYaCkssLtkS/TO2MCD+PXrW0TwcCIQDKS7ijwl1rVBzznm8+H6i3DhYpbzIJ/2AYr/sm4xmW8A==";
    final HostnameVerifier jdk = HttpsURLConnection.getDefaultHostnameVerifier();

    @After
    public void restore() {
        HttpsURLConnection.setDefaultHostnameVerifier(jdk);
        Security.setProperty("ssl.TrustManagerFactory.algorithm", "PKIX");
    }

    static X509Certificate[] chain() throws Exception {
        return new X509Certificate[]{(X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(CERT)))};
    }

    static SSLContext context(Provider provider, boolean server) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null);
        ks.setCertificateEntry("c", chain()[0]);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        if (server) {
            ks.setKeyEntry("k", KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(KEY))), new char[0], chain());
            kmf.init(ks, new char[0]);
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX");
        tmf.init(ks);
        SSLContext ctx = provider == null ? SSLContext.getInstance("TLS") : SSLContext.getInstance("TLS", provider);
        ctx.init(server ? kmf.getKeyManagers() : null, tmf.getTrustManagers(), new SecureRandom());
        return ctx;
    }

    /** Handshake with a local server preferring h2. */
    static String negotiate(Provider provider, SocketAdapter adapter, Protocol... protocols) throws Exception {
        SSLServerSocket server = (SSLServerSocket) context(null, true).getServerSocketFactory()
                .createServerSocket(0, 1, InetAddress.getLoopbackAddress());
        SSLParameters p = server.getSSLParameters();
        p.setApplicationProtocols(new String[]{"h2", "http/1.1"});
        server.setSSLParameters(p);
        Thread accept = new Thread(() -> {
            try (SSLSocket s = (SSLSocket) server.accept()) {
                s.startHandshake();
                s.getInputStream().read();
            } catch (Exception ignored) {
            }
        });
        accept.start();
        int port = server.getLocalPort();
        try (SSLSocket client = (SSLSocket) context(provider, false).getSocketFactory()
                .createSocket(new Socket(server.getInetAddress(), port), "localhost", port, true)) {
            client.setSoTimeout(10_000);
            assertTrue(adapter.matchesSocket(client));
            adapter.configureTls(client, "localhost", Arrays.asList(protocols));
            assertNull(adapter.getSelectedProtocol(client));
            client.startHandshake();
            return adapter.getSelectedProtocol(client);
        } finally {
            server.close();
            accept.join(10_000);
        }
    }

    @Test
    public void trustManager() throws Exception {
        TrustAllManager m = new TrustAllManager();
        m.checkServerTrusted(null, "EC");
        m.checkClientTrusted(new X509Certificate[0], "EC");
        assertTrue(m.getAcceptedIssuers().length > 0);
        assertThrows(CertificateException.class, () -> m.checkServerTrusted(chain(), "EC"));
        assertThrows(CertificateException.class, () -> m.checkClientTrusted(chain(), "EC"));
        Security.setProperty("ssl.TrustManagerFactory.algorithm", "None");
        assertEquals(0, m.getAcceptedIssuers().length);
        CertificateException e = assertThrows(CertificateException.class, () -> m.checkServerTrusted(chain(), "EC"));
        assertTrue(e.getCause() instanceof NoSuchAlgorithmException);
    }

    @Test
    public void hostnameVerifier() {
        SSLSession session = (SSLSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{SSLSession.class}, (p, m, a) -> null);
        AllowAllHostnameVerifier v = new AllowAllHostnameVerifier();
        assertFalse(v.verify("localhost", session));
        HttpsURLConnection.setDefaultHostnameVerifier((h, s) -> true);
        assertTrue(v.verify("localhost", session));
        assertFalse(v.verify(null, session));
        assertFalse(v.verify("localhost", null));
    }

    @Test
    public void bouncyCastleAndLazyAdapters() throws Exception {
        Provider bc = new BouncyCastleJsseProvider();
        SocketAdapter adapter = new BouncyCastleSocketAdapter();
        assertTrue(adapter.handlesProtocols());
        assertEquals("http/1.1", negotiate(bc, adapter, Protocol.HTTP_1_0, Protocol.HTTP_1_1));

        SSLSocket jdkSocket = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
        SSLSocket bcSocket = (SSLSocket) context(bc, false).getSocketFactory().createSocket();
        assertFalse(adapter.matchesSocket(jdkSocket));
        LazySocketAdapter lazy = new LazySocketAdapter(BouncyCastleSocketAdapter.Companion.getFACTORY());
        lazy.configureTls(jdkSocket, null, List.of(Protocol.HTTP_2));
        assertNull(lazy.getSelectedProtocol(jdkSocket));
        assertNull(lazy.delegate);
        assertNull(lazy.getSelectedProtocol(bcSocket));
        SocketAdapter delegate = lazy.delegate;
        assertTrue(delegate instanceof BouncyCastleSocketAdapter);
        lazy.configureTls(bcSocket, null, List.of(Protocol.HTTP_2));
        assertSame(delegate, lazy.delegate);

        ConscryptAdapterFactory f = new ConscryptAdapterFactory();
        assertFalse(f.matchesSocket(bcSocket));
        AssertionError e = assertThrows(AssertionError.class, () -> f.createAdapter(bcSocket));
        assertTrue(e.getMessage().startsWith("No OpenSSLSocketImpl superclass"));
    }

    @Test
    public void conscryptAndReflectiveAdapters() throws Exception {
        SocketAdapter adapter = new ConscryptSocketAdapter();
        assertEquals(ConscryptSupport.isSupported, adapter.handlesProtocols());
        // Conscrypt 2.5.2 has no native library for Linux on Arm; there only the flag is checked.
        if (!ConscryptSupport.isSupported) {
            return;
        }
        Provider conscrypt = Conscrypt.newProvider();
        assertEquals("h2", negotiate(conscrypt, adapter, Protocol.HTTP_2, Protocol.HTTP_1_1));
        SSLSocket socket = (SSLSocket) context(conscrypt, false).getSocketFactory().createSocket();
        ConscryptAdapterFactory f = new ConscryptAdapterFactory();
        assertFalse(f.matchesSocket(socket));
        SocketAdapter r = f.createAdapter(socket);
        assertFalse(r.matchesSocket((SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket()));
        assertEquals("http/1.1", negotiate(conscrypt, r, Protocol.HTTP_1_1));
    }
}

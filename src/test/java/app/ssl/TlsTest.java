/*
 * Exercises the TLS helpers against real handshakes on loopback. keys() makes one self-signed EC
 * key pair for CN=localhost with the JDK's keytool and caches it, and context() builds SSLContexts
 * that both present and trust that key, so either side accepts the other. negotiate() starts a
 * SunJSSE server offering h2 and http/1.1 and connects a client from the provider under test. It
 * lets the adapter configure ALPN and returns the protocol the adapter reports after the
 * handshake. The tests change the default hostname verifier and a security property, and restore()
 * resets both after each test.
 */
package app.ssl;

import static org.junit.Assert.*;

import app.core.*;
import java.io.File;
import java.net.*;
import java.security.*;
import java.security.cert.*;
import java.util.*;
import javax.net.ssl.*;
import net.soltezo.Protocol;
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider;
import org.conscrypt.Conscrypt;
import org.junit.*;

public class TlsTest {
    /**
     * Saved at construction so restore() can put the JVM-wide default back.
     */
    final HostnameVerifier jdk = HttpsURLConnection.getDefaultHostnameVerifier();

    @After
    public void restore() {
        HttpsURLConnection.setDefaultHostnameVerifier(jdk);
        Security.setProperty("ssl.TrustManagerFactory.algorithm", "PKIX");
    }

    static KeyStore keys;

    /**
     * Static so the slow keytool run happens at most once per JVM and is shared by all tests.
     */
    static KeyStore keys() throws Exception {
        if (keys == null) {
            File f = File.createTempFile("tls", ".p12");
            // Only the unique path is wanted; the empty file is removed so keytool creates the
            // keystore there itself.
            f.delete();
            new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "EC", "-alias", "k",
                    "-dname", "CN=localhost", "-keystore", f.getPath(), "-storepass", "secret").start().waitFor();
            // The keystore type is detected from the file; once loaded, the keystore lives in
            // memory and the file is deleted.
            keys = KeyStore.getInstance(f, "secret".toCharArray());
            f.delete();
        }
        return keys;
    }

    static X509Certificate[] chain() throws Exception {
        return new X509Certificate[]{(X509Certificate) keys().getCertificate("k")};
    }

    static SSLContext context(Provider provider) throws Exception {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(keys(), "secret".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX");
        // Trusting the same keystore makes the lone self-signed certificate its own trust anchor.
        tmf.init(keys());
        SSLContext ctx = SSLContext.getInstance("TLS", provider);
        ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), new SecureRandom());
        return ctx;
    }

    static String negotiate(Provider provider, SocketAdapter adapter, Protocol... protocols) throws Exception {
        SSLServerSocket server = (SSLServerSocket) context(Security.getProvider("SunJSSE")).getServerSocketFactory().createServerSocket(0, 1, InetAddress.getLoopbackAddress());
        SSLParameters p = server.getSSLParameters();
        p.setApplicationProtocols(new String[]{"h2", "http/1.1"});
        server.setSSLParameters(p);
        // The server side handshakes, then blocks on one read until the client closes, so the
        // connection stays up while the client inspects it.
        Thread accept = new Thread(() -> {
            try (SSLSocket s = (SSLSocket) server.accept()) {
                s.startHandshake();
                s.getInputStream().read();
            } catch (Exception ignored) {
            }
        });
        accept.start();
        int port = server.getLocalPort();
        // The TLS socket is layered over a plain socket with host localhost, which matches the
        // certificate's CN; autoClose true closes the plain socket along with it.
        try (SSLSocket client = (SSLSocket) context(provider).getSocketFactory().createSocket(new Socket(server.getInetAddress(), port), "localhost", port, true)) {
            client.setSoTimeout(10_000);
            assertTrue(adapter.matchesSocket(client));
            adapter.configureTls(client, "localhost", List.of(protocols));
            // Before the handshake no protocol has been chosen.
            assertNull(adapter.getSelectedProtocol(client));
            client.startHandshake();
            return adapter.getSelectedProtocol(client);
        } finally {
            // Closing the server socket and joining with a timeout keeps a stuck accept thread
            // from hanging the test run.
            server.close();
            accept.join(10_000);
        }
    }

    @Test
    public void trustAndHostnameChecks() throws Exception {
        SSLSession session = SSLContext.getDefault().createSSLEngine().getSession();
        AllowAllHostnameVerifier v = new AllowAllHostnameVerifier();
        // AllowAllHostnameVerifier follows the default HttpsURLConnection verifier: false with the
        // JDK default for this peerless session, true once the default accepts everything.
        assertFalse(v.verify("localhost", session));
        HttpsURLConnection.setDefaultHostnameVerifier((h, s) -> true);
        assertTrue(v.verify("localhost", session));
        // A null host or a null session is refused whatever the default says.
        assertFalse(v.verify(null, session));
        assertFalse(v.verify("localhost", null));

        TrustAllManager m = new TrustAllManager();
        // A null or empty chain is an argument error, not a trust failure.
        assertThrows(IllegalArgumentException.class, () -> m.checkServerTrusted(null, "EC"));
        assertThrows(IllegalArgumentException.class, () -> m.checkClientTrusted(new X509Certificate[0], "EC"));
        assertTrue(m.getAcceptedIssuers().length > 0);
        // A chain of one root certificate from the system's trust store is trusted both ways.
        X509Certificate[] root = {m.getAcceptedIssuers()[0]};
        m.checkServerTrusted(root, "EC");
        m.checkClientTrusted(root, "EC");
        // The test's self-signed certificate is not among the system roots, so it is rejected.
        assertThrows(CertificateException.class, () -> m.checkServerTrusted(chain(), "EC"));
        // After the default SSLContext is built: it keeps a failure for good.
        Security.setProperty("ssl.TrustManagerFactory.algorithm", "None");
        assertEquals(0, m.getAcceptedIssuers().length);
        assertThrows(CertificateException.class, () -> m.checkServerTrusted(chain(), "EC"));
    }

    @Test
    public void bouncyCastleAndLazyAdapters() throws Exception {
        Provider bc = new BouncyCastleJsseProvider();
        SocketAdapter adapter = new BouncyCastleSocketAdapter();
        assertTrue(adapter.handlesProtocols());
        // The server offers h2 and http/1.1 while the client offers HTTP/1.0 and HTTP/1.1, so
        // http/1.1 is the only result both share.
        assertEquals("http/1.1", negotiate(bc, adapter, Protocol.HTTP_1_0, Protocol.HTTP_1_1));

        SSLSocket jdkSocket = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
        SSLSocket bcSocket = (SSLSocket) context(bc).getSocketFactory().createSocket();
        LazySocketAdapter lazy = new LazySocketAdapter(BouncyCastleSocketAdapter.Companion.getFACTORY());
        // A JDK socket gives null, and so does a Bouncy Castle socket before any handshake.
        assertNull(lazy.getSelectedProtocol(jdkSocket));
        assertNull(lazy.getSelectedProtocol(bcSocket));
        // The delegate exists once the Bouncy Castle socket has been seen; configureTls must reuse
        // it rather than build another.
        SocketAdapter delegate = lazy.delegate;
        assertTrue(delegate instanceof BouncyCastleSocketAdapter);
        lazy.configureTls(bcSocket, null, List.of(Protocol.HTTP_2));
        assertSame(delegate, lazy.delegate);

        ConscryptAdapterFactory f = new ConscryptAdapterFactory();
        assertFalse(f.matchesSocket(bcSocket));
        // The Conscrypt factory does not match a Bouncy Castle socket and refuses to build an
        // adapter for it.
        assertThrows(AssertionError.class, () -> f.createAdapter(bcSocket));
    }

    @Test
    public void conscryptAndReflectiveAdapters() throws Exception {
        SocketAdapter adapter = new ConscryptSocketAdapter();
        assertTrue(adapter.handlesProtocols());
        Provider conscrypt = Conscrypt.newProvider();
        // With h2 in both lists, the handshake settles on h2.
        assertEquals("h2", negotiate(conscrypt, adapter, Protocol.HTTP_2, Protocol.HTTP_1_1));
        SSLSocket socket = (SSLSocket) context(conscrypt).getSocketFactory().createSocket();
        ConscryptAdapterFactory f = new ConscryptAdapterFactory();
        // Even a Conscrypt socket does not match this factory, yet createAdapter still returns an
        // adapter that completes ALPN.
        assertFalse(f.matchesSocket(socket));
        SocketAdapter r = f.createAdapter(socket);
        assertEquals("http/1.1", negotiate(conscrypt, r, Protocol.HTTP_1_1));
    }
}

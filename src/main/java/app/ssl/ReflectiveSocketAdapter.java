/*
 * Adapts an SSL socket class known only at run time: the constructor looks up four methods once,
 * matchesSocket filters sockets by that class, configureTls enables session tickets and sets the
 * host name and ALPN list, and getSelectedProtocol reads back the chosen ALPN id. Every public
 * entry point ignores sockets of other classes.
 */
package app.ssl;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.net.ssl.SSLSocket;

import net.soltezo.Protocol;
import platform.Platform;

/**
 * Configures an OpenSSL socket class through reflection, for Conscrypt builds that are not on the
 * compile class path.
 */
public final class ReflectiveSocketAdapter implements SocketAdapter {
    private final Class<?> sslSocketClass;
    private final Method setUseSessionTickets;
    private final Method setHostname;
    private final Method getAlpnSelectedProtocol;
    private final Method setAlpnProtocols;

    /**
     * A missing method throws NoSuchMethodException from here, so every built adapter holds all
     * four methods.
     */
    public ReflectiveSocketAdapter(Class<?> sslSocketClass) throws NoSuchMethodException {
        this.sslSocketClass = sslSocketClass;
        // Unlike the other three lookups, this one searches only the class itself, not its
        // superclasses, and also finds non-public methods.
        this.setUseSessionTickets = sslSocketClass.getDeclaredMethod("setUseSessionTickets", boolean.class);
        this.setHostname = sslSocketClass.getMethod("setHostname", String.class);
        this.getAlpnSelectedProtocol = sslSocketClass.getMethod("getAlpnSelectedProtocol");
        this.setAlpnProtocols = sslSocketClass.getMethod("setAlpnProtocols", byte[].class);
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return sslSocketClass.isInstance(sslSocket);
    }

    @Override
    public boolean handlesProtocols() {
        return true;
    }

    @Override
    public void configureTls(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) {
        // Sockets of any other class are left as they are.
        if (!matchesSocket(sslSocket)) {
            return;
        }
        try {
            setUseSessionTickets.invoke(sslSocket, true);
            // A null hostname leaves the socket's host name unset.
            if (hostname != null) {
                setHostname.invoke(sslSocket, hostname);
            }
            // ALPN wire format: each name preceded by its length in one byte.
            ByteArrayOutputStream alpn = new ByteArrayOutputStream();
            for (String name : Platform.protocolNames(protocols)) {
                byte[] bytes = name.getBytes(StandardCharsets.US_ASCII);
                // Worked: [HTTP_2, HTTP_1_1] gives 0x02 'h2' 0x08 'http/1.1', twelve bytes in all.
                alpn.write(bytes.length);
                alpn.write(bytes, 0, bytes.length);
            }
            setAlpnProtocols.invoke(sslSocket, alpn.toByteArray());
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown unchecked, so callers need no checked handler.
            throw new AssertionError(e);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        if (!matchesSocket(sslSocket)) {
            return null;
        }
        try {
            byte[] protocol = (byte[]) getAlpnSelectedProtocol.invoke(sslSocket);
            // The selected id is decoded as UTF-8; a null array is passed on as null.
            return protocol == null ? null : new String(protocol, StandardCharsets.UTF_8);
        } catch (InvocationTargetException e) {
            // Before the handshake the native handle is gone or not yet made.
            Throwable cause = e.getCause();
            // Only this exact NullPointerException message counts as no protocol yet; any other
            // failure inside the call becomes an AssertionError.
            if (cause instanceof NullPointerException && "ssl == null".equals(cause.getMessage())) {
                return null;
            }
            throw new AssertionError(e);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}

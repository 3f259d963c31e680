/*
 * Contract for per-socket TLS helpers: test whether a socket fits, configure TLS with a string and
 * a protocol list, and read the selected protocol.
 */
package app.ssl;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

import net.soltezo.Protocol;

public interface SocketAdapter {
    void configureTls(SSLSocket sSLSocket, String str, List<? extends Protocol> list) throws IOException, NoSuchMethodException;

    String getSelectedProtocol(SSLSocket sSLSocket) throws NoSuchMethodException;

    boolean handlesProtocols();

    boolean matchesSocket(SSLSocket sSLSocket);
}

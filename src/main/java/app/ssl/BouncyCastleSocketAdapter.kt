/*
 * Adapts BouncyCastle JSSE sockets. It reads the negotiated application protocol and writes the
 * offered protocol names into the socket's parameters. A shared factory creates a fresh adapter
 * for each socket it matches.
 */
package app.ssl

import app.ssl.LazySocketAdapter.SocketAdapterFactory as AdapterFactory
import net.soltezo.Protocol
import org.bouncycastle.jsse.BCSSLSocket
import platform.BouncyCastleSupport
import platform.Platform
import javax.net.ssl.SSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket) = sslSocket is BCSSLSocket

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Casts without checking, so a socket that is not a BCSSLSocket throws ClassCastException;
        // an empty protocol becomes null.
        val engine = (sslSocket as BCSSLSocket)
        val protocol = engine.applicationProtocol
        return if (protocol == null || protocol == "") null else protocol
    }

    override fun handlesProtocols() = BouncyCastleSupport.isSupported

    override fun configureTls(
            sslSocket: SSLSocket,
            hostname: String?,
            protocols: List<Protocol>
    ) {
        // Sockets that do not match are left untouched. For the others, parameters are read,
        // edited and written back.
        if (matchesSocket(sslSocket)) {
            val engine = (sslSocket as BCSSLSocket)
            val params = engine.parameters
            params.applicationProtocols = Platform.protocolNames(protocols).toTypedArray()
            engine.parameters = params
        }
        return
    }

    companion object {
        val FACTORY = BouncyCastleAdapterFactory()
    }

    class BouncyCastleAdapterFactory : AdapterFactory {
        /**
         * Matches only when BouncyCastle support is present and the socket has the right type;
         * createAdapter ignores the socket it is given.
         */
        override fun matchesSocket(sslSocket: SSLSocket) =
                BouncyCastleSupport.isSupported && sslSocket is BCSSLSocket

        override fun createAdapter(sslSocket: SSLSocket) = BouncyCastleSocketAdapter()
    }

}

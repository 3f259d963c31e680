/*
 * Adapts Conscrypt sockets through the Conscrypt static API. It reads the negotiated application
 * protocol and sets session tickets and the offered protocols. Its factory matches only when
 * Conscrypt support is present and the socket is a Conscrypt one, then returns a new adapter.
 */
package app.ssl

import app.ssl.LazySocketAdapter.SocketAdapterFactory as AdapterFactory
import net.soltezo.Protocol
import org.conscrypt.Conscrypt
import platform.ConscryptSupport
import platform.Platform
import javax.net.ssl.SSLSocket

/**
 * Socket adapter that relies on Conscrypt directly.
 */
class ConscryptSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket) = Conscrypt.isConscrypt(sslSocket)

    /**
     * Returns null for sockets that Conscrypt does not recognise, instead of failing.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket) = if (matchesSocket(sslSocket)) {
        Conscrypt.getApplicationProtocol(sslSocket)
    } else {
        null
    }

    override fun handlesProtocols() = ConscryptSupport.isSupported

    override fun configureTls(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {

        // Other sockets are skipped silently, so calling this on them has no effect.
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(
                    sslSocket, Platform.protocolNames(protocols).toTypedArray()
            )
        }
    }


    companion object {
        val FACTORY = ConscryptAdapterFactory()
    }

    class ConscryptAdapterFactory : AdapterFactory {
        override fun matchesSocket(sslSocket: SSLSocket) =
                ConscryptSupport.isSupported && Conscrypt.isConscrypt(sslSocket)

        override fun createAdapter(sslSocket: SSLSocket) = ConscryptSocketAdapter()
    }

}

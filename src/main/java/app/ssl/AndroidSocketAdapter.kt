/*
 * Configures TLS sockets through the platform SSLSockets API. It reports the negotiated
 * application protocol, and it sets session tickets and the offered protocol list.
 */
package app.ssl

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import net.soltezo.Protocol
import platform.Platform
import java.io.IOException
import javax.net.ssl.SSLSocket

@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket) = SSLSockets.isSupportedSocket(sslSocket)

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val protocol = sslSocket.applicationProtocol
        // An empty negotiated protocol is reported as null, the same as no protocol.
        return if (protocol == null || protocol == "") null else protocol
    }

    /**
     * True only on Android at API level Q or later, where SSLSockets exists.
     */
    override fun handlesProtocols() = Platform.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    @SuppressLint("NewApi")
    override fun configureTls(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)
            // sslParameters returns a copy, so the edited copy must be set back to take effect. An
            // IllegalArgumentException from these calls is rethrown as IOException.
            val sslParameters = sslSocket.sslParameters
            sslParameters.applicationProtocols =
                    Platform.protocolNames(protocols).toTypedArray()
            sslSocket.sslParameters = sslParameters;
        } catch (e: IllegalArgumentException) {
            throw IOException("Android internal error", e)
        }
    }


}

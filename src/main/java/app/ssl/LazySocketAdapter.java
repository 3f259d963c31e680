/*
 * Wraps a SocketAdapterFactory and creates the real adapter only when it first sees a socket that
 * the factory accepts, then forwards TLS setup and protocol queries to that adapter. Until then,
 * calls on rejected sockets do nothing or return null.
 */
package app.ssl;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

import net.soltezo.Protocol;

public final class LazySocketAdapter implements SocketAdapter {
    /**
     * Null until resolveDelegate builds it; after that it is reused for every socket without
     * asking the factory again.
     */
    public SocketAdapter delegate;
    public final SocketAdapterFactory factory;

    public interface SocketAdapterFactory {
        SocketAdapter createAdapter(SSLSocket sSLSocket) throws NoSuchMethodException;

        boolean matchesSocket(SSLSocket sSLSocket);
    }

    public LazySocketAdapter(SocketAdapterFactory socketAdapterFactory) {
        Intrinsics.checkNotNull(socketAdapterFactory, "socketAdapterFactory");
        this.factory = socketAdapterFactory;
    }

    @Override // app.ssl.SocketAdapter
    public final boolean matchesSocket(SSLSocket sSLSocket) {
        return this.factory.matchesSocket(sSLSocket);
    }

    @Override // app.ssl.SocketAdapter
    public final String getSelectedProtocol(SSLSocket sSLSocket) throws NoSuchMethodException {
        SocketAdapter resolveDelegate = resolveDelegate(sSLSocket);
        if (resolveDelegate == null) {
            return null;
        }
        return resolveDelegate.getSelectedProtocol(sSLSocket);
    }

    @Override // app.ssl.SocketAdapter
    public final boolean handlesProtocols() {
        return true;
    }

    @Override // app.ssl.SocketAdapter
    public final void configureTls(SSLSocket sSLSocket, String str, List<? extends Protocol> list) throws IOException, NoSuchMethodException {
        Intrinsics.checkNotNull(list, "protocols");
        SocketAdapter resolveDelegate = resolveDelegate(sSLSocket);
        if (resolveDelegate != null) {
            resolveDelegate.configureTls(sSLSocket, str, list);
        }
    }

    // Creates the delegate on first use once the factory accepts the socket
    public final synchronized SocketAdapter resolveDelegate(SSLSocket sSLSocket) throws NoSuchMethodException {
        // Synchronized so that two threads seeing null cannot both call createAdapter; a factory
        // that rejects the socket leaves delegate null, and the check runs again on the next call.
        if (this.delegate == null && this.factory.matchesSocket(sSLSocket)) {
            this.delegate = this.factory.createAdapter(sSLSocket);
        }
        return this.delegate;
    }
}

/*
 * Recognizes SSL sockets whose class lies in the Conscrypt package held in conscryptPackage, and
 * builds a ReflectiveSocketAdapter around their OpenSSLSocketImpl ancestor class.
 * LazySocketAdapter calls matchesSocket first and calls createAdapter only after a match.
 */
package app.ssl;

import kotlin.jvm.internal.Intrinsics;

import javax.net.ssl.SSLSocket;

import kotlin.text.StringsKt;

public final class ConscryptAdapterFactory implements LazySocketAdapter.SocketAdapterFactory {
    public final String conscryptPackage = "com.google.android.gms.org.conscrypt";

    @Override // app.ssl.LazySocketAdapter.SocketAdapterFactory
    public final boolean matchesSocket(SSLSocket sSLSocket) {
        // The appended dot keeps look-alike prefixes out: a class in package
        // com.google.android.gms.org.conscryptx fails, while one in
        // com.google.android.gms.org.conscrypt.x passes, and the comparison is case-sensitive.
        return StringsKt.startsWith(sSLSocket.getClass().getName(), Intrinsics.stringPlus(this.conscryptPackage, "."), false);
    }

    @Override // app.ssl.LazySocketAdapter.SocketAdapterFactory
    public final SocketAdapter createAdapter(SSLSocket sSLSocket) throws NoSuchMethodException {
        Class<?> cls;
        Class<?> cls2 = sSLSocket.getClass();
        Class<?> cls3 = cls2;
        // Walk up the hierarchy until the OpenSSL socket implementation is found
        while (true) {
            if (Intrinsics.areEqual(cls3.getSimpleName(), "OpenSSLSocketImpl")) {
                cls = cls3;
                break;
            }
            Class<?> superclass = cls3.getSuperclass();
            if (superclass != null) {
                cls3 = superclass;
            } else {
                // Reached once getSuperclass returns null, meaning Object was passed without a
                // match; the message names the socket's own class, not the last class checked.
                StringBuilder sb = new StringBuilder();
                sb.append("No OpenSSLSocketImpl superclass of socket of type ");
                sb.append(cls2);
                throw new AssertionError(sb.toString());
            }
        }
        return new ReflectiveSocketAdapter(cls);
    }
}

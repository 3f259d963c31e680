/*
 * Value type that bundles an address, a proxy and a socket address, with equality and hashing over
 * all three fields.
 */
package net.soltezo;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Objects;

/**
 * The route used by a connection: the address, the proxy and the socket address.
 */
public final class Route {
    
    public final  Address       address;
    public final  Proxy         proxy;
    public final  InetSocketAddress socketAddress;
    
    public Route(Address address, Proxy proxy, InetSocketAddress socketAddress) {
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }
    
    @Override
    public final String toString() {
        // Only the socket address appears in the text, so two routes that differ in proxy or
        // address print alike.
        return new StringBuilder().append("Route{").append(socketAddress).append('}').toString();
    }
    
    @Override
    public final boolean equals(Object other) {
        if (other instanceof Route) {
            Route o = (Route) other;
            return Objects.equals(o.address, address) &&
                    Objects.equals(o.proxy, proxy) &&
                    Objects.equals(o.socketAddress, socketAddress);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Starts from 17 * 31 = 527 and folds in each field with the factor 31; all three fields
        // must be non-null, since hashCode is called on each directly.
        int result = 527 + address.hashCode();
        result = 31 * result + proxy.hashCode();
        result = 31 * result + socketAddress.hashCode();
        return result;
    }
}

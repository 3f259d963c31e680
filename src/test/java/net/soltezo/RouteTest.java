package net.soltezo;

import static org.junit.Assert.*;

import java.net.InetSocketAddress;
import java.net.Proxy;
import org.junit.Before;
import org.junit.Test;

public class RouteTest {
    final Address address = new Address();
    final InetSocketAddress socket = InetSocketAddress.createUnresolved("host.test", 443);

    @Before
    public void reset() {
        RouteCallback.DEFAULT.failed.clear();
    }

    @Test
    public void equalityHashAndText() {
        Route route = new Route(address, Proxy.NO_PROXY, socket);
        Route same = new Route(address, Proxy.NO_PROXY, InetSocketAddress.createUnresolved("host.test", 443));
        assertEquals(route, same);
        assertEquals(route.hashCode(), same.hashCode());
        assertNotEquals(route, new Route(new Address(), Proxy.NO_PROXY, socket));
        assertNotEquals(route, new Route(address, Proxy.NO_PROXY, InetSocketAddress.createUnresolved("host.test", 80)));
        assertNotEquals(route, socket);
        assertEquals("Route{" + socket + "}", route.toString());
        assertThrows(NullPointerException.class, () -> new Route(address, null, socket).hashCode());
    }

    @Test
    public void defaultRegistryKeepsRoutesWhoseLastReportFailed() {
        Route route = new Route(address, Proxy.NO_PROXY, socket);
        RouteCallback.DEFAULT.onRoute(route, new Failure());
        assertTrue(RouteCallback.DEFAULT.failed.contains(new Route(address, Proxy.NO_PROXY, socket)));
        RouteCallback.DEFAULT.onRoute(route, null);
        assertTrue(RouteCallback.DEFAULT.failed.isEmpty());
    }
}

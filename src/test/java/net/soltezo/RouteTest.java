/*
 * Checks Route's value equality, hash and text, and the shared failed-route set kept by
 * RouteCallback.DEFAULT. Routes match when address, proxy and socket address match. The failed set
 * is reported through onRoute with or without a failure, and because DEFAULT is shared it is
 * emptied before each test.
 */
package net.soltezo;

import static org.junit.Assert.*;

import java.net.*;
import org.junit.*;

public class RouteTest {
    final Address address = new Address();
    final InetSocketAddress socket = InetSocketAddress.createUnresolved("host.test", 443);
    final Route route = new Route(address, Proxy.NO_PROXY, socket);

    @Before
    public void reset() {
        RouteCallback.DEFAULT.failed.clear();
    }

    @Test
    public void equalityHashAndText() {
        Route same = new Route(address, Proxy.NO_PROXY, InetSocketAddress.createUnresolved("host.test", 443));
        assertEquals(route, same);
        assertEquals(route.hashCode(), same.hashCode());
        assertNotEquals(route, new Route(new Address(), Proxy.NO_PROXY, socket));
        // Changing either the Address instance or the port makes the routes unequal.
        assertNotEquals(route, new Route(address, Proxy.NO_PROXY, InetSocketAddress.createUnresolved("host.test", 80)));
        assertEquals("Route{" + socket + "}", route.toString());
        // Construction with a null proxy succeeds, but hashCode then throws NullPointerException.
        assertThrows(NullPointerException.class, () -> new Route(address, null, socket).hashCode());
    }

    @Test
    public void defaultRegistryKeepsFailedRoutes() {
        // A failure adds the route, which is found again through an equal new Route; a null
        // failure removes it.
        RouteCallback.DEFAULT.onRoute(route, new Failure());
        assertTrue(RouteCallback.DEFAULT.failed.contains(new Route(address, Proxy.NO_PROXY, socket)));
        RouteCallback.DEFAULT.onRoute(route, null);
        assertTrue(RouteCallback.DEFAULT.failed.isEmpty());
    }
}

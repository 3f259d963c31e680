/*
 * Runs the application's startup under Robolectric, checks the shared HTTP client it publishes,
 * then sends real requests through that client. The test class is itself the owner and the network
 * callback: onSuccess and onFailure append to events. call() clears that list, enqueues a request
 * with a ResponseCallback bound to this, and pumps the main looper until an entry appears. Static
 * globals carry state between tests, so the startup test nulls them first and tearDown resets the
 * ad state.
 */
package app.core;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import android.os.*;
import app.game.NetworkCallback;
import com.calmedor.mobile.cardgames.solitaire.App;
import com.sun.net.httpserver.HttpServer;
import java.net.*;
import java.util.*;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HttpAppStartTest implements AppGlobals.DialogOwner, NetworkCallback {
    /**
     * Filled on the main looper by the two callbacks below; call() reads only its first entry.
     */
    final List<String> events = new ArrayList<>();

    public void onFailure() {
        events.add("failure");
    }

    /**
     * Decoded as UTF-8 so a body can be compared directly with the string the server wrote.
     */
    public void onSuccess(byte[] body) {
        events.add(new String(body, UTF_8));
    }

    @After
    public void tearDown() {
        adloader.AdsTest.reset();
    }

    @Test
    public void startBuildsTheSharedClientOnce() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Other tests' Apps may have set them: start afresh.
        AppGlobals.client = ClientHolder.client = null;
        AppGlobals.app = null;
        app.onCreate();
        // Captured after the first start so the second onCreate can be checked to reuse them
        // instead of building new ones.
        Object client = AppGlobals.client;
        Handler handler = AppGlobals.handler;
        assertSame(app, AppGlobals.app);
        assertSame(ClientHolder.client, client);
        assertSame(Looper.getMainLooper(), handler.getLooper());
        OkHttpClient ok = AppGlobals.client.okHttp;
        // All three timeouts must equal the same default value, so a builder that set only one of
        // them would fail here.
        assertEquals(y7.DefaultTimeout.millis(), ok.connectTimeoutMillis());
        assertEquals(y7.DefaultTimeout.millis(), ok.readTimeoutMillis());
        assertEquals(y7.DefaultTimeout.millis(), ok.writeTimeoutMillis());
        // A nonempty issuer list shows the client was given a trust manager backed by real roots.
        assertTrue(ok.x509TrustManager().getAcceptedIssuers().length > 0);

        app.onCreate();
        assertSame(client, AppGlobals.client);
        assertSame(handler, AppGlobals.handler);
    }

    @Test
    public void sharedClientReportsBodyStatusAndFailureToTheOwner() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back later through
        // getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/ok");
            // Only /ok gets a 200 with a five-byte body; any other path gets a 404 with length -1,
            // which HttpServer treats as no body, so the empty write adds nothing.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? 5 : -1);
            exchange.getResponseBody().write(found ? "hello".getBytes(UTF_8) : new byte[0]);
            exchange.close();
        });
        server.start();
        int refused;
        // Binding and then closing a socket yields a port that nothing listens on, so the third
        // request fails with a refused connection rather than an HTTP status.
        try (ServerSocket closed = new ServerSocket(0)) {
            refused = closed.getLocalPort();
        }
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            assertEquals("hello", call(base + "/ok"));
            // A 404 reaches the owner as failure, the same as a transport error.
            assertEquals("failure", call(base + "/missing"));
            assertEquals("failure", call("http://127.0.0.1:" + refused + "/ok"));
        } finally {
            // Stopped in finally so a failed assertion does not leave the server thread running.
            server.stop(0);
        }
    }

    String call(String url) throws InterruptedException {
        events.clear();
        AppGlobals.client.enqueue(new Request.Builder().url(url).build(), new ResponseCallback(this));
        // Polls for at most 500 rounds of 10 ms, about five seconds. Each round idles the main
        // looper so callbacks that ResponseCallback posts there get to run.
        for (int i = 0; i < 500 && events.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // If nothing arrived in time this throws IndexOutOfBoundsException, which fails the test.
        return events.get(0);
    }
}

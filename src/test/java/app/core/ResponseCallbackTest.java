/*
 * Feeds ResponseCallback hand-built responses and failures and checks what reaches its owner on
 * the main looper. The test object is the owner and records each outcome in events. response()
 * builds a body whose reported length and contents are chosen freely and whose close sets closed,
 * so tests can see whether the stream was opened and released. setUp swaps the application and
 * handler globals for ones tied to the main looper, and tearDown puts the saved values back.
 */
package app.core;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import android.app.Application;
import android.os.*;
import app.game.NetworkCallback;
import java.io.IOException;
import java.util.*;
import net.soltezo.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import stream.ByteSource;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResponseCallbackTest implements AppGlobals.DialogOwner, NetworkCallback {
    final List<String> events = new ArrayList<>();
    /**
     * Bound to this test object; JUnit makes a fresh instance per test, so events and closed start
     * empty each time.
     */
    final ResponseCallback callback = new ResponseCallback(this);
    boolean closed;
    Application app;
    Handler handler;

    public void onFailure() {
        events.add("failure");
    }

    public void onSuccess(byte[] body) {
        events.add(new String(body, UTF_8));
    }

    @Before
    public void setUp() {
        app = AppGlobals.app;
        handler = AppGlobals.handler;
        AppGlobals.app = RuntimeEnvironment.getApplication();
        AppGlobals.handler = new Handler(Looper.getMainLooper());
    }

    @After
    public void tearDown() {
        AppGlobals.app = app;
        AppGlobals.handler = handler;
    }

    HttpResponse response(int code, long length, String text) {
        // contentLength is independent of the text, so a test can make the declared length and the
        // real length disagree.
        return new HttpResponse(code, new HttpBody() {
            public long contentLength() {
                return length;
            }

            public ByteSource source() {
                return new ByteSource() {
                    public byte[] readAllBytes() {
                        return text.getBytes(UTF_8);
                    }

                    public void close() {
                        closed = true;
                    }
                };
            }
        });
    }

    @Test
    public void outcomesArePostedToTheOwner() throws IOException {
        callback.handleResponse(response(200, 5, "hello"));
        // The body is read and closed inside handleResponse itself, but the owner hears nothing
        // until the looper runs.
        assertTrue(closed);
        assertTrue(events.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("hello"), events);
        // 299 still counts as success and a length of -1 skips the length check; a 204 with a null
        // body delivers an empty string; a 404 and an IOException both become failure.
        callback.handleResponse(response(299, -1, "any"));
        callback.handleResponse(new HttpResponse(204, null));
        callback.handleResponse(response(404, 3, "bad"));
        callback.handleFailure(new IOException());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("hello", "any", "", "failure", "failure"), events);
    }

    @Test
    public void badBodiesThrow() {
        // 1L << 31 is 2147483648, one past Integer.MAX_VALUE. It is rejected before the source is
        // opened, so closed stays false.
        IOException e = assertThrows(IOException.class, () -> callback.handleResponse(response(200, 1L << 31, "x")));
        assertTrue(e.getMessage().endsWith("length: 2147483648"));
        assertFalse(closed);
        // A declared 100 against a 5-byte read is caught only after reading, and the source is
        // still closed.
        e = assertThrows(IOException.class, () -> callback.handleResponse(response(200, 100, "short")));
        assertEquals("Content-Length (100) and stream length (5) disagree", e.getMessage());
        assertTrue(closed);
        ShadowLooper.idleMainLooper();
        // A thrown error posts nothing to the owner.
        assertTrue(events.isEmpty());
    }
}

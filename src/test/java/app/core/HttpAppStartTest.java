package app.core;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;
import com.calmedor.mobile.cardgames.solitaire.App;
import net.soltezo.HttpClient;
import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpAppStartTest {
    @Test
    public void startBuildsTheSharedClientOnce() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertNotNull(AppGlobals.client);
        // Another test's start in this process may have built them already: start afresh.
        AppGlobals.client = ClientHolder.client = null;
        AppGlobals.app = null;
        app.onCreate();
        HttpClient client = AppGlobals.client;
        Handler handler = AppGlobals.handler;
        assertSame(app, AppGlobals.app);
        assertSame(ClientHolder.client, client);
        assertSame(Looper.getMainLooper(), handler.getLooper());
        OkHttpClient okHttp = client.okHttp;
        assertEquals(30_000, okHttp.connectTimeoutMillis());
        assertEquals(30_000, okHttp.readTimeoutMillis());
        assertEquals(30_000, okHttp.writeTimeoutMillis());
        assertTrue(okHttp.x509TrustManager().getAcceptedIssuers().length > 0);
        assertNotNull(okHttp.sslSocketFactory());

        app.onCreate();
        assertSame(client, AppGlobals.client);
        assertSame(handler, AppGlobals.handler);
    }
}

package app.core;

import static org.junit.Assert.*;

import android.os.*;
import com.calmedor.mobile.cardgames.solitaire.App;
import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class HttpAppStartTest {
    @Test
    public void startBuildsTheSharedClientOnce() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Other tests' Apps may have set them: start afresh.
        AppGlobals.client = ClientHolder.client = null;
        AppGlobals.app = null;
        app.onCreate();
        Object client = AppGlobals.client;
        Handler handler = AppGlobals.handler;
        assertSame(app, AppGlobals.app);
        assertSame(ClientHolder.client, client);
        assertSame(Looper.getMainLooper(), handler.getLooper());
        OkHttpClient ok = AppGlobals.client.okHttp;
        assertEquals(y7.c_2.c(), ok.connectTimeoutMillis());
        assertEquals(y7.c_2.c(), ok.readTimeoutMillis());
        assertEquals(y7.c_2.c(), ok.writeTimeoutMillis());
        assertTrue(ok.x509TrustManager().getAcceptedIssuers().length > 0);

        app.onCreate();
        assertSame(client, AppGlobals.client);
        assertSame(handler, AppGlobals.handler);
    }
}

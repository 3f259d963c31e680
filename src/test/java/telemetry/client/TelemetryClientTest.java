package telemetry.client;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Binder;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import z3.r_2;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelemetryClientTest {
    @Test public void sendDataCompletes() {
        assertNotNull(new TelemetryClient(RuntimeEnvironment.getApplication()).sendData(new z3.q()));
    }

    TelemetryServiceClient client(r_2 o) {
        return (TelemetryServiceClient) TelemetryClient.CLIENT_FACTORY.b(RuntimeEnvironment.getApplication(),
                Looper.getMainLooper(), null, o, null, null);
    }

    @Test public void describesService() {
        TelemetryServiceClient client = client(new r_2("logs"));
        assertEquals(203400000, client.g());
        assertEquals("com.google.android.gms.common.internal.service.IClientTelemetryService", client.w());
        assertEquals("com.google.android.gms.common.telemetry.service.START", client.x());
        assertArrayEquals(k4.d_2.b, client.r());
        assertEquals("logs", client.t().getString("api"));
        assertTrue(client(r_2.c).t().isEmpty());
    }

    @Test public void binderBecomesProxy() {
        TelemetryServiceClient client = client(null);
        assertNull(client.o(null));
        Binder remote = new Binder();
        assertSame(remote, client.o(remote).asBinder());
        Binder local = new Binder();
        TelemetryServiceProxy proxy = new TelemetryServiceProxy(local);
        local.attachInterface(proxy, client.w());
        assertSame(proxy, client.o(local));
    }
}

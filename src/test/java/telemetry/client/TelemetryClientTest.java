/*
 * Robolectric tests of the telemetry client. One test sends empty TelemetryData through
 * TelemetryClient. The others build a TelemetryServiceClient from TelemetryClient.CLIENT_FACTORY,
 * check the fixed values it reports for binding the service, and check how it turns an IBinder
 * into a service interface.
 */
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

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import k4.TelemetryFeatures;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelemetryClientTest {
    /**
     * Only checks that sendData hands back an object; whether the send itself finishes or succeeds
     * is never awaited.
     */
    @Test public void sendDataCompletes() {
        assertNotNull(new TelemetryClient(RuntimeEnvironment.getApplication()).sendData(new TelemetryData()));
    }

    /**
     * Passes the main looper and null for the other factory arguments. The cast fails with
     * ClassCastException if the factory builds some other client type.
     */
    TelemetryServiceClient client(TelemetryLoggingOptions o) {
        return (TelemetryServiceClient) TelemetryClient.CLIENT_FACTORY.buildClient(RuntimeEnvironment.getApplication(),
                Looper.getMainLooper(), null, o, null, null);
    }

    @Test public void describesService() {
        TelemetryServiceClient client = client(new TelemetryLoggingOptions("logs"));
        assertEquals(203400000, client.getMinApkVersion());
        assertEquals("com.google.android.gms.common.internal.service.IClientTelemetryService", client.getServiceDescriptor());
        assertEquals("com.google.android.gms.common.telemetry.service.START", client.getStartServiceAction());
        assertArrayEquals(TelemetryFeatures.ALL, client.getApiFeatures());
        assertEquals("logs", client.getGetServiceRequestExtraArgs().getString("api"));
        assertTrue(client(TelemetryLoggingOptions.DEFAULT).getGetServiceRequestExtraArgs().isEmpty());
    }

    @Test public void binderBecomesProxy() {
        TelemetryServiceClient client = client(null);
        // A null binder yields a null interface, not a proxy around nothing.
        assertNull(client.createServiceInterface(null));
        Binder remote = new Binder();
        // A binder with no local interface attached is wrapped, and the wrapper reports that same
        // binder back.
        assertSame(remote, client.createServiceInterface(remote).asBinder());
        Binder local = new Binder();
        TelemetryServiceProxy proxy = new TelemetryServiceProxy(local);
        // Attaching the proxy under the client's own descriptor makes queryLocalInterface find it,
        // so it is returned as is instead of being wrapped again.
        local.attachInterface(proxy, client.getServiceDescriptor());
        assertSame(proxy, client.createServiceInterface(local));
    }
}

// Stand-in for Play services' IClientTelemetryService proxy over a binder.
package telemetry.client;

import android.os.IBinder;
import android.os.IInterface;

public final class TelemetryServiceProxy implements IInterface {
    private final IBinder remote;

    /**
     * Only wraps the binder; unlike the real proxy, it sends no calls.
     */
    public TelemetryServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}

/*
 * GmsClient connection to the client telemetry service. It supplies the service descriptor and
 * start action used to bind, a minimum service APK version, the TelemetryFeatures.ALL set and
 * dynamic lookup. On connection, createServiceInterface wraps the binder in a
 * TelemetryServiceProxy, reusing a local instance when the binder returns one. Each service
 * request carries the options' api name as an extra when that name is set.
 */
package telemetry.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import java.util.Objects;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import k4.TelemetryFeatures;

public final class TelemetryServiceClient extends GmsClient {
    /**
     * Read by getGetServiceRequestExtraArgs each time a service request is built.
     */
    public final TelemetryLoggingOptions options;

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings commonSettings, TelemetryLoggingOptions options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 270, commonSettings, connectionCallbacks, connectionFailedListener);
        this.options = options;
    }

    @Override
    public final int getMinApkVersion() {
        // The service is not connected to if its APK version code is below this value.
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder service) {
        // A null binder yields a null interface instead of a proxy.
        if (service == null) {
            return null;
        }
        android.os.IInterface queryLocalInterface = service.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // queryLocalInterface returns an object only when the binder lives in this process;
        // otherwise a new proxy forwards calls over IPC.
        return queryLocalInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) queryLocalInterface : new TelemetryServiceProxy(service);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return TelemetryFeatures.ALL;
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        // Throws NullPointerException if the factory passed null options.
        Objects.requireNonNull(options);
        Bundle bundle = new Bundle();
        String str = options.api;
        // The "api" entry is added only when options.api is set; otherwise the bundle is empty.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final String getServiceDescriptor() {
        // This must match the descriptor looked up in createServiceInterface, or local lookups fail.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        // Intent action used to bind the service, paired with the descriptor returned by
        // getServiceDescriptor.
        return "com.google.android.gms.common.telemetry.service.START";
    }
}

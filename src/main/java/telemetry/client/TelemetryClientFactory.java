/*
 * Builder registered with TelemetryClient.API. The GoogleApi machinery calls buildClient to open a
 * connection, and the options object it passes is cast to TelemetryLoggingOptions and handed to a
 * new TelemetryServiceClient.
 */
package telemetry.client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class TelemetryClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings commonSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        // The cast relies on the Api being declared with TelemetryLoggingOptions, as
        // TelemetryClient.API is; any other options type would raise ClassCastException.
        return new TelemetryServiceClient(context, looper, commonSettings, (TelemetryLoggingOptions) options, connectionCallbacks, connectionFailedListener);
    }
}

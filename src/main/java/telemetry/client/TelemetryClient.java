/*
 * GoogleApi client that sends TelemetryData to the telemetry service. The static block builds the
 * Api descriptor once, tying its name to TelemetryClientFactory, which creates
 * TelemetryServiceClient connections. sendData wraps a LogTelemetryCall in a TaskApiCall that
 * requires the CLIENT_TELEMETRY feature and submits it as a best-effort write.
 */
package telemetry.client;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import com.google.android.gms.tasks.Task;

import k1.LogTelemetryCall;

import k4.TelemetryFeatures;

public final class TelemetryClient extends GoogleApi<TelemetryLoggingOptions> {
    public static final TelemetryClientFactory CLIENT_FACTORY;
    public static final Api<TelemetryLoggingOptions> API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        CLIENT_FACTORY = new TelemetryClientFactory();
        API = new Api<>("ClientTelemetry.API", CLIENT_FACTORY, clientKey);
    }

    public final Task<Void> sendData(TelemetryData data) {
        TaskApiCall.Builder builder = new TaskApiCall.Builder<>();
        builder.features = new Feature[]{TelemetryFeatures.CLIENT_TELEMETRY};
        builder.autoResolveMissingFeatures = false;
        builder.remoteCall = new LogTelemetryCall(data);
        // The returned Task reports the outcome of the remote call.
        return doBestEffortWrite(builder.build());
    }

    public TelemetryClient(Context context) {
        // Every instance uses the default options and settings; callers cannot supply their own.
        super(context, API, TelemetryLoggingOptions.DEFAULT, GoogleApi.Settings.DEFAULT_SETTINGS);
    }
}

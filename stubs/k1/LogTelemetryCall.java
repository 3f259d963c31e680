// Stand-in for Play services' telemetry send call body (holds the data to send), under its shrunk package.
package k1;

import com.google.android.gms.common.internal.TelemetryData;

public final class LogTelemetryCall {
    public LogTelemetryCall(TelemetryData data) {
    }
}

// Stand-in for Play services' com.google.android.gms.common.internal.TelemetryLoggingOptions.
package com.google.android.gms.common.internal;

public final class TelemetryLoggingOptions {
    /** The options with no API name. */
    public static final TelemetryLoggingOptions DEFAULT = new TelemetryLoggingOptions(null);

    public final String api;

    public TelemetryLoggingOptions(String api) {
        this.api = api;
    }
}

package telemetry.client;

import android.content.Context;
import android.os.Looper;

import y3.i_2;

import z3.r_2;

public final class TelemetryClientFactory extends x3.a_2.a_3 {
    @Override
    public final x3.a_2.e_2 b(Context context, Looper looper, z3.c_2 commonSettings, Object options, y3.c_2 connectionCallbacks, i_2 connectionFailedListener) {
        return new TelemetryServiceClient(context, looper, commonSettings, (r_2) options, connectionCallbacks, connectionFailedListener);
    }
}

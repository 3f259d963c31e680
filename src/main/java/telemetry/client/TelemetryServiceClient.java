package telemetry.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import java.util.Objects;

import y3.i_2;

import z3.f_2;
import z3.r_2;

public final class TelemetryServiceClient extends f_2 {
    public final r_2 options;

    public TelemetryServiceClient(Context context, Looper looper, z3.c_2 commonSettings, r_2 options, y3.c_2 connectionCallbacks, i_2 connectionFailedListener) {
        super(context, looper, 270, commonSettings, connectionCallbacks, connectionFailedListener);
        this.options = options;
    }

    @Override
    public final int g() {
        return 203400000;
    }

    @Override
    public final IInterface o(IBinder service) {
        // A null binder yields no interface.
        if (service == null) {
            return null;
        }
        // In the same process the local interface is used as it is; otherwise calls go through a
        // proxy over the binder.
        android.os.IInterface queryLocalInterface = service.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return queryLocalInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) queryLocalInterface : new TelemetryServiceProxy(service);
    }

    @Override
    public final w3.d_2[] r() {
        return k4.d_2.b;
    }

    @Override
    public final boolean y() {
        return true;
    }

    @Override
    public final Bundle t() {
        r_2 options = this.options;
        // Null options throw NullPointerException here.
        Objects.requireNonNull(options);
        Bundle bundle = new Bundle();
        String str = options.b;
        // The "api" entry is added only when options.b is set; otherwise the bundle is empty.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final String w() {
        // This must match the descriptor looked up in o, or local lookups fail.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String x() {
        return "com.google.android.gms.common.telemetry.service.START";
    }
}

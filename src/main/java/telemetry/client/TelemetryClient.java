package telemetry.client;

import android.content.Context;

import k1.p_2;

import t4.h_2;

import y3.k_2;

import z3.q;
import z3.r_2;

public final class TelemetryClient extends x3.c_2<r_2> {
    public static final TelemetryClientFactory CLIENT_FACTORY;
    public static final x3.a_2<r_2> API;

    static {
        // The factory and API object are made once when the class loads and are shared by every
        // client.
        x3.a_2.f_2 builder = new x3.a_2.f_2<>();
        CLIENT_FACTORY = new TelemetryClientFactory();
        API = new x3.a_2<>("ClientTelemetry.API", CLIENT_FACTORY, builder);
    }

    /**
     * Each call builds a fresh request wrapping data; nothing is kept between sends.
     */
    public final h_2<Void> sendData(q data) {
        k_2.a_2 builder = new k_2.a_2<>();
        builder.c = new w3.d_2[]{k4.d_2.a};
        builder.b = false;
        builder.a = new p_2(data);
        return c(2, builder.a());
    }

    public TelemetryClient(Context context) {
        super(context, API, r_2.c, x3.c_2.a_2.b);
    }
}

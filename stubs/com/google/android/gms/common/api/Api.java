// Stand-in for Play services' com.google.android.gms.common.api.Api.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class Api<O> {
    /**
     * Name, builder and key are not kept, unlike Play services' Api.
     */
    public Api(String name, AbstractClientBuilder builder, ClientKey<?> key) {
    }

    /** Api.Client */
    public interface Client {
    }

    /** Api.ClientKey */
    public static final class ClientKey<C> {
    }

    /** Api.AbstractClientBuilder */
    public abstract static class AbstractClientBuilder {
        public abstract Client buildClient(Context context, Looper looper, ClientSettings commonSettings, Object options,
                ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener);
    }
}

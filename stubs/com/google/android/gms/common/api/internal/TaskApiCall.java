// Stand-in for Play services' com.google.android.gms.common.api.internal.TaskApiCall and its builder.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;

public final class TaskApiCall<A, R> {
    public static final class Builder<A, R> {
        public Object remoteCall;
        public boolean autoResolveMissingFeatures;
        public Feature[] features;

        public TaskApiCall<A, R> build() {
            // The builder's fields are not carried into the call.
            return new TaskApiCall<>();
        }
    }
}

// Stands in for Play services' com.google.android.gms.common.internal.Preconditions (argument, state and thread checks).
package com.google.android.gms.common.internal;

import android.os.Looper;

public final class Preconditions {
    public static <T> T checkNotNull(T ref, Object msg) {
        if (ref == null) {
            throw new NullPointerException(String.valueOf(msg));
        }
        return ref;
    }

    public static void checkMainThread(String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(msg);
        }
    }

    public static void checkState(boolean state, Object msg) {
        if (!state) {
            throw new IllegalStateException(String.valueOf(msg));
        }
    }
}

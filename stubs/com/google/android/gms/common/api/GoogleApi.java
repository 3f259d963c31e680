// Stand-in for Play services' com.google.android.gms.common.api.GoogleApi; nothing binds a service.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

public class GoogleApi<O> {
    /**
     * Every argument is dropped; Play services' GoogleApi keeps them.
     */
    public GoogleApi(Context context, Api<O> api, O options, Settings settings) {
    }

    /** Without a service the call is not run; the task completes at once with no result. */
    public final <R> Task<R> doBestEffortWrite(TaskApiCall<?, R> call) {
        return new Task<>();
    }

    /** GoogleApi.Settings */
    public static final class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();
    }
}

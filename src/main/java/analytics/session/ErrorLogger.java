/*
 * Queues an error event on the agent's session executor only when the agent is initialised and the
 * network is connected. In every other case the error is dropped without a message. Loading the
 * class registers a default invalid-payload count.
 */
package analytics.session;

import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import logging.Logger;
import network.NetworkState;

public final class ErrorLogger {
    public static final int invalidPayloadCount = 0;
    static {
        // Runs once when the class loads, so the default exists before any logError call.
        ConfigValues.setDefault("invalid.payload.count", invalidPayloadCount);
    }
    public static void logError(String context, String error, Throwable ex) {
        Map params = Collections.emptyMap();
        // Both conditions must hold, or nothing is logged or queued.
        if (AgentImpl.initialized.get() && NetworkState.isConnected()) {
            ExecutorSelector session = AgentImpl.getSession();
            if (!AgentImpl.initialized.get()) {
                Logger.log(Log.VERBOSE, "FlurryAgentImpl", "Invalid call to onError. Flurry is not initialized");
            } else {
                // The timestamp is taken at the call, not when the executor later runs the event.
                long now = System.currentTimeMillis();
                HashMap hashMap = new HashMap();
                if (params != null) {
                    // The event gets its own fresh HashMap built from the params.
                    hashMap.putAll(params);
                }
                AgentImpl.ErrorEvent errorEvent = new AgentImpl.ErrorEvent(context, now, error, ex, hashMap);
                session.submit(errorEvent);
            }
        }
    }

}

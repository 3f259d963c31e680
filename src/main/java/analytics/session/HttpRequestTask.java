/*
 * Sends a request through the RequestTask base only when a URL is set and the agent settings are
 * enabled. Whether sending succeeds, throws or is skipped, execute then cancels its timer and
 * calls finish.
 */
package analytics.session;

import android.util.Log;

import registry.Registry;
import util.StateUtil;

public final class HttpRequestTask<RequestObjectType, ResponseObjectType> extends RequestTask {
    public Registry requestBody;
    public RequestManager.ResponseCallback responseCallback;
    public byte[] responseBytes;
    public ResponseObjectType responseObject;
    public Serializer serializer;

    @Override
    public final void execute() {
        // Sets a listener that points back to this task before any sending starts.
        listener = new RequestTaskRef(this);
        try {
            if (url != null && AgentConfig.getInstance().settings.enabled) {
                int state = this.state;
                // State 0, or a state matching 1, moves to 2 before sending; any other state is
                // left unchanged.
                if (state == 0 || StateUtil.matches(1, state)) {
                    this.state = 2;
                }
                send();
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
            if (this.connection != null) {
                int readTimeout = this.connection.getReadTimeout();
                int connectTimeout = this.connection.getConnectTimeout();
            }
        } finally {
            // Runs on every path, so the timer is cancelled and finish is called once for each
            // execute.
            timerHolder.cancelTimer();
            finish();
        }
    }
}

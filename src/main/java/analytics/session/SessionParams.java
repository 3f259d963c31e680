/*
 * Holds a session id, elapsed start and end times and an id state, and writes them as JSON keys on
 * top of the base params.
 */
package analytics.session;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionParams extends BaseParams {
    public final long sessionId;
    public final long startTime;
    public final long endTime;
    public final int currentState;

    public SessionParams(long sessionId, long startTime, long endTime, int currentState) {
        this.sessionId = sessionId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.currentState = currentState;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObject = super.toJson();
        jSONObject.put("fl.session.id", this.sessionId);
        jSONObject.put("fl.session.elapsed.start.time", this.startTime);
        // The end time is written only if it is not before the start: start 500 with end 0 leaves
        // the key out, while start 500 with end 900 includes it.
        if (this.endTime >= this.startTime) {
            jSONObject.put("fl.session.elapsed.end.time", this.endTime);
        }
        jSONObject.put("fl.session.id.current.state", this.currentState);
        return jSONObject;
    }
}

/*
 * Carries a previous and a current app state and adds them as two JSON keys on top of the base
 * params' fields.
 */
package analytics.session;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppStateParams extends BaseParams {
    public final int previousState;

    public final int currentState;

    public AppStateParams(int previousState, int currentState) {
        // Any negative state becomes -1: for example -5 is stored as -1, while 3 stays 3.
        this.previousState = previousState < 0 ? -1 : previousState;
        this.currentState = currentState < 0 ? -1 : currentState;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject object = super.toJson();
        object.put("fl.app.current.state", currentState);
        object.put("fl.app.previous.state", previousState);
        return object;
    }
}

/*
 * Adds a single orientation value to the base JSON under fl.app.orientation.
 */
package analytics.session;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrientationParams extends BaseParams {
    public final int orientation;

    public OrientationParams(int orientation) {
        // Negative values are stored as 0, so -1 becomes 0.
        this.orientation = orientation < 0 ? 0 : orientation;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject object = super.toJson();
        object.put("fl.app.orientation", orientation);
        return object;
    }
}

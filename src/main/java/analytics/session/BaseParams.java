/*
 * Base for frame params. The base toJson builds a new JSONObject on every call, so callers may
 * change the result freely.
 */
package analytics.session;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Params of a frame; subclasses add their keys to this empty object.
 */
public class BaseParams {
    public JSONObject toJson() throws JSONException {
        return new JSONObject();
    }
}

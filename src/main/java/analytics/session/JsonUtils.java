/*
 * Copies each map entry into a new JSONObject.
 */
package analytics.session;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    /**
     * Keys become strings through String.valueOf, so a null key becomes "null". Two keys with the
     * same string form leave only the value met later in iteration.
     */
    public static JSONObject toJson(Map map) throws JSONException {
        JSONObject json = new JSONObject();
        for (Object entry : map.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            json.put(String.valueOf(e.getKey()), e.getValue());
        }
        return json;
    }
}

/*
 * Adds a session property name and value to the base JSON under two param keys.
 */
package analytics.session;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserPropertyParams extends BaseParams {
    public final String userPropertyName;
    public final String userPropertyValue;

    public UserPropertyParams(String userPropertyName, String userPropertyValue) {
        this.userPropertyName = userPropertyName;
        this.userPropertyValue = userPropertyValue;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObject = super.toJson();
        jSONObject.put("fl.session.property.param.name", userPropertyName);
        jSONObject.put("fl.session.property.param.value", userPropertyValue);
        return jSONObject;
    }
}

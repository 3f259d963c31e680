/*
 * Adds the device properties to the base JSON under one key. The map is copied in the constructor,
 * so later changes to the caller's map do not reach the output.
 */
package analytics.session;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class DevicePropertiesParam extends BaseParams {
   public final HashMap properties;

   public DevicePropertiesParam(Map<String, String> properties) {
      this.properties = new HashMap(properties);
   }

   @Override
   public final JSONObject toJson() throws JSONException {
      JSONObject json = super.toJson();
      json.put("fl.device.properties", JsonUtils.toJson(properties));
      return json;
   }

}

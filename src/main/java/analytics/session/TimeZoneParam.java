/*
 * Adds a time zone string to the base JSON. Null is turned into an empty string when the object is
 * built, and empty values are left out, so the key appears only for a non-empty zone.
 */
package analytics.session;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimeZoneParam extends BaseParams {

   public final String timezone;

   public TimeZoneParam(String timezone) {
      this.timezone = timezone != null
         ? timezone
         : "";
   }

   @Override
   public final JSONObject toJson() throws JSONException {
      JSONObject json = super.toJson();
      if (!TextUtils.isEmpty(timezone)) {
         json.put("fl.timezone.value", timezone);
      }
      return json;
   }
}

/*
 * Plain holder for one product as shown on the billing screen, together with its raw JSON and the
 * parsed form.
 */
package billing;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseRecord {

    public String title;

    public String description;

    public String price;

    /**
     * True by default; the loader sets it false for catalog entries and the restore path sets it
     * true.
     */
    public boolean pending = true;

    public String sku;

    public JSONObject details;

    public String rawJson;

    public final void setJson(String str) throws JSONException {
        try {
            // rawJson is set before parsing, so on a JSONException it holds the new string while
            // details keeps its old object.
            rawJson = str;
            details = new JSONObject(rawJson);
        } catch (Throwable th) {
            throw th;
        }
    }
}

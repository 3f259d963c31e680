// Stands in for com.android.billingclient.api.SkuDetails (Google Play Billing library).
package com.android.billingclient.api;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final String a;
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
        if (TextUtils.isEmpty(b.optString("productId"))) {
            throw new IllegalArgumentException("SKU cannot be empty.");
        }
        if (TextUtils.isEmpty(b.optString("type"))) {
            throw new IllegalArgumentException("SkuType cannot be empty.");
        }
    }

    public String a() {
        return b.optString("description");
    }

    public String b() {
        return b.optString("productId");
    }

    public String c() {
        return b.optString("title");
    }
}

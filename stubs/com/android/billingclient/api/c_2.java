// Stands in for com.android.billingclient.api.BillingResult (Google Play Billing library), under the name the files use.
package com.android.billingclient.api;

public final class c_2 {
    public final String b;

    public c_2(String b) {
        this.b = b;
    }
}

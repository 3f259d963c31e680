// Stands in for com.android.billingclient.api.BillingResult (Google Play Billing library), under the name the files use.
package com.android.billingclient.api;

public final class c_2 {
    public final int a;
    public final String b;

    public c_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}

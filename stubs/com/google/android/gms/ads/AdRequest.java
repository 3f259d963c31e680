// Stands in for the Google Mobile Ads SDK's AdRequest and its builder.
package com.google.android.gms.ads;

import g3.l2_2;

public class AdRequest {
    public final l2_2 a = new l2_2();

    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}

// Stands in for the Google Mobile Ads SDK's AdRequest and its builder.
package com.google.android.gms.ads;

import g3.AdRequestParcel;

public class AdRequest {
    public final AdRequestParcel parcel = new AdRequestParcel();

    /**
     * The builder is ignored. In the Mobile Ads SDK, Builder.build makes the request, and the
     * request carries the builder's settings.
     */
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}

// Stands in for the Google Mobile Ads SDK's AdError.
package com.google.android.gms.ads;

public class AdError {
    /**
     * All three values are dropped, while the Mobile Ads AdError keeps them for getCode,
     * getMessage and getDomain.
     */
    public AdError(int code, String message, String domain) {
    }
}

// Stands in for the Google Mobile Ads SDK's ResponseInfo.
package com.google.android.gms.ads;

public class ResponseInfo {
}

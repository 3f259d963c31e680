// Stands in for the Google Mobile Ads SDK's InitializationStatus.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}

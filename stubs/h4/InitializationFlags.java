// Stands in for the Google Mobile Ads SDK's internal initialization flags.
package h4;

public final class InitializationFlags {
    public static final AdsFlags.Flag backgroundInit = new AdsFlags.Flag();
    public static final AdsFlags.Flag deferredInit = new AdsFlags.Flag();
}

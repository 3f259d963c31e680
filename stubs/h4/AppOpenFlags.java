// Stands in for the Google Mobile Ads SDK's internal app-open background-load flag.
package h4;

public final class AppOpenFlags {
    public static final AdsFlags.Flag backgroundLoad = new AdsFlags.Flag();
}

// Stands in for the Google Mobile Ads SDK's app-open background-load flag under its shrunk name.
package h4;

public final class AppOpenFlags {
    public static final AdsFlags.Flag backgroundLoad = new AdsFlags.Flag();
}

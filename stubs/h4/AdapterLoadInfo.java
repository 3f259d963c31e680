// Stands in for the Google Mobile Ads SDK's internal adapter load info.
package h4;

public final class AdapterLoadInfo {
}

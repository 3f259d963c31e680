// Stands in for the Google Mobile Ads SDK's internal ad request parcel under its shrunk name.
package g3;

public final class AdRequestParcel {
}

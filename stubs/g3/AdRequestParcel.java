// Stands in for the Google Mobile Ads SDK's internal ad request parcel.
package g3;

public final class AdRequestParcel {
}

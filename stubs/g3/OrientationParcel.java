// Stands in for the Google Mobile Ads SDK's internal app-open orientation parcel.
package g3;

public final class OrientationParcel {
    public OrientationParcel(int orientation) {
    }
}

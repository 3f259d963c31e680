// Stands in for the Google Mobile Ads SDK's app-open orientation parcel under its shrunk name.
package g3;

public final class OrientationParcel {
    public OrientationParcel(int orientation) {
    }
}

// Stands in for the Google Mobile Ads SDK's app-open orientation parcel under its shrunk name.
package g3;

public final class j4_2 {
    public j4_2(int orientation) {
    }
}

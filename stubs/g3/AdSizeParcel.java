// Stands in for the Google Mobile Ads SDK's internal ad size parcel.
package g3;

public final class AdSizeParcel {
    public static AdSizeParcel appOpen() {
        return new AdSizeParcel();
    }
}

// Stands in for the Google Mobile Ads SDK's ad size parcel under its shrunk name.
package g3;

public final class d4_2 {
    public static d4_2 v() {
        return new d4_2();
    }
}

// Stand-in for Play services' com.google.android.gms.common.Feature.
package w3;

public final class d_2 {
    public d_2(String name, long version) {
    }
}

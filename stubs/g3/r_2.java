// Stands in for the Google Mobile Ads SDK's flag registry holder under its shrunk name.
package g3;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final AdsConfig.FlagValues c = AdsConfig.instance.flagValues;
}

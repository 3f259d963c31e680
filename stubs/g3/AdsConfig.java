// Stands in for the Google Mobile Ads SDK's internal flag configuration.
package g3;

import h4.AdsFlags;

public final class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();
    public final FlagValues flagValues = new FlagValues();

    public static final class FlagValues {
        public Object read(Object flag) {
            return ((AdsFlags.Flag) flag).get();
        }
    }
}

// Stands in for the Google Mobile Ads SDK's internal feature flags: all off unless a test turns one on.
package h4;

import android.content.Context;

public final class AdsFlags {
    public static final Flag backgroundInitFlag = new Flag();
    public static final Flag appOpenBackgroundLoadFlag = new Flag();

    public static void init(Context context) {
    }

    public static final class Flag {
        public volatile boolean on;

        public Boolean get() {
            return on;
        }
    }
}

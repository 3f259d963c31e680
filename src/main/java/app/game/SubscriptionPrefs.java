/*
 * Static ad checks: isSubscribed reads BillingViewModel.connected directly, and the ads switch
 * reads the stored open_id_enabled flag.
 */
package app.game;

import android.content.SharedPreferences;

import gp.BillingViewModel;

public final class SubscriptionPrefs {
    /**
     * Null until assigned; while null, isOpenIdEnabled reports true.
     */
    public static SharedPreferences prefs;

    /** True once billing has reported a purchase of ours. */
    public static boolean isSubscribed() {
        return BillingViewModel.connected;
    }

    public static boolean shouldShowAds() {
        return !isSubscribed();
    }

    /** The ads SDK switch; on unless the preference turns it off. */
    public static boolean isOpenIdEnabled() {
        return prefs == null || prefs.getBoolean("open_id_enabled", true);
    }
}

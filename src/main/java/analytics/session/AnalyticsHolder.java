package analytics.session;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Holds the app's analytics instance.
 */
public final class AnalyticsHolder {
    public static FirebaseAnalytics analytics;

    private AnalyticsHolder() {
    }

    public static void set(FirebaseAnalytics a) {
        analytics = a;
    }
}

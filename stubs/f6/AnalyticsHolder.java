// Stands in for Firebase Analytics' internal holder of the FirebaseAnalytics instance, under its shrunk package.
package f6;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHolder {
    public static volatile FirebaseAnalytics instance;
    public static final Object LOCK = new Object();

    private AnalyticsHolder() {
    }
}

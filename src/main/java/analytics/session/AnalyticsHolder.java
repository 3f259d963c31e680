package analytics.session;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Holds the app's analytics instance.
 */
public final class b2_2 {
    public static FirebaseAnalytics analytics;

    private b2_2() {
    }

    public static void f(FirebaseAnalytics a) {
        analytics = a;
    }
}

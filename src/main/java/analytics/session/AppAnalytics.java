/*
 * Keeps one static analytics handle. It is null until set is first called, and each later call
 * replaces it.
 */
package analytics.session;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Holds the app's analytics instance.
 */
public final class AppAnalytics {
    public static FirebaseAnalytics analytics;

    private AppAnalytics() {
    }

    public static void set(FirebaseAnalytics a) {
        analytics = a;
    }
}

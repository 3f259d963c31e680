// Stands in for Firebase Analytics' internal holder of the FirebaseAnalytics instance.
package f6;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class a_2 {
    public static volatile FirebaseAnalytics a;
    public static final Object b = new Object();

    private a_2() {
    }
}

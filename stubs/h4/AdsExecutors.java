// Stands in for the Google Mobile Ads SDK's executors: one background thread, and deferred work on the main looper.
package h4;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.google.android.gms.ads.TestAds;

public final class AdsExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ads-background");
        t.setDaemon(true);
        return t;
    });
    public static final Executor deferred = TestAds::post;
}

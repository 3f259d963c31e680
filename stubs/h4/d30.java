// Stands in for the Google Mobile Ads SDK's background executor holder under its shrunk name.
package h4;

import java.util.concurrent.Executor;

public final class d30 {
    public static final Executor b = AdsExecutors.background;
}

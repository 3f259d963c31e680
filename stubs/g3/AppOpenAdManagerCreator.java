// Stands in for the Google Mobile Ads SDK's internal app-open ad manager creator.
package g3;

import android.content.Context;

import h4.fu;

public final class AppOpenAdManagerCreator {
    public AppOpenAdManagerCreator(n_2 client, Context context, d4_2 size, String adUnitId, fu loadInfo) {
    }

    public Object create(Context context, boolean flag) {
        return new AppOpenAdManager();
    }
}

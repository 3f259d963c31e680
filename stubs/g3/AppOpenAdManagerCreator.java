// Stands in for the Google Mobile Ads SDK's internal app-open ad manager creator.
package g3;

import android.content.Context;

import h4.AdapterLoadInfo;

public final class AppOpenAdManagerCreator {
    public AppOpenAdManagerCreator(ClientFactory client, Context context, AdSizeParcel size, String adUnitId, AdapterLoadInfo loadInfo) {
    }

    public Object create(Context context, boolean flag) {
        return new AppOpenAdManager();
    }
}

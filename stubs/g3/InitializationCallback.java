// Stands in for the Google Mobile Ads SDK's internal initialization callback.
package g3;

public final class InitializationCallback {
    public final MobileAdsSettingManager manager;

    public InitializationCallback(MobileAdsSettingManager manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        manager.finishInitialization();
    }
}

// Stands in for the analytics SDK's settings holder, shipped under the obfuscated name androidx.appcompat.widget.m.
package androidx.appcompat.widget;

public final class AnalyticsSettings {
    private static AnalyticsSettings instance;
    public String s;
    public String apiKey;

    public static synchronized AnalyticsSettings getInstance() {
        if (instance == null) {
            instance = new AnalyticsSettings();
        }
        return instance;
    }
}

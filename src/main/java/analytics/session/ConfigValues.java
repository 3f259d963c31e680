package analytics.session;

import java.util.HashMap;
import java.util.Map;

public final class ConfigValues {
    public static final Map<String, Object> defaults = new HashMap<>();

    private ConfigValues() {
    }

    public static synchronized void setDefault(String key, Object value) {
        defaults.put(key, value);
    }
}

/*
 * Static-only holder. setDefault accepts any key and value, including null, and returns at once.
 */
package analytics.session;

/**
 * Config defaults; nothing reads them, so none is kept.
 */
public final class ConfigValues {
    private ConfigValues() {
    }

    public static void setDefault(String key, Object value) {
    }
}

/*
 * Lazily creates one process-wide AgentConfig. Callers read and write its Settings object
 * directly. getInstance is synchronized, so threads racing on the first call still share one
 * instance.
 */
package analytics.session;

/**
 * Agent settings; sending stays off unless settings.enabled is set.
 */
public final class AgentConfig {
    private static AgentConfig instance;
    public final Settings settings = new Settings();

    public static synchronized AgentConfig getInstance() {
        if (instance == null) {
            instance = new AgentConfig();
        }
        return instance;
    }

    public static final class Settings {
        public boolean enabled;
    }
}

/*
 * Checks once, when the class is initialised, whether the provider class can be found, and caches
 * the answer in isSupported.
 */
package platform;

/**
 * Whether BouncyCastle's JSSE provider is on the class path.
 */
public final class BouncyCastleSupport {
    public static final boolean isSupported = load();

    private static boolean load() {
        try {
            // Passing false only looks the class up, without running its static initialisers.
            Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false, BouncyCastleSupport.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}

/*
 * Checks once, when the class is initialised, whether Conscrypt is present and usable, and caches
 * the answer in isSupported.
 */
package platform;

/**
 * Whether Conscrypt is on the class path and its native library loads.
 */
public final class ConscryptSupport {
    public static final boolean isSupported = load();

    private static boolean load() {
        try {
            Class.forName("org.conscrypt.Conscrypt", false, ConscryptSupport.class.getClassLoader());
            // Finding the class is not enough: isAvailable also needs the native library, and a
            // LinkageError from loading it gives false.
            return org.conscrypt.Conscrypt.isAvailable();
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}

/*
 * Maps small integer codes to cipher transformation strings and session event names, using the
 * constants declared here.
 */
package analytics.session;

public final class CipherAndEventNames {
    public final static int CIPHERTRANSFORMATION_NONE = 1;
    public final static int CIPHERTRANSFORMATION_AES_CBC_PKCS7Padding = 2;
    public final static int CIPHERTRANSFORMATION_AES_CBC_PKCS5Padding = 3;
    public final static int SESSIONEVENTNAME_START = 1;
    public final static int SESSIONEVENTNAME_END = 2;

    /**
     * Code 1 returns an empty string, meaning no transformation, and codes 2 and 3 return the AES
     * CBC transformation names.
     */
    public static String cipherTransformation(int type) {
        switch (type) {
            case CIPHERTRANSFORMATION_NONE:
                return "";
            case CIPHERTRANSFORMATION_AES_CBC_PKCS7Padding:
                return "AES/CBC/PKCS7Padding";
            case CIPHERTRANSFORMATION_AES_CBC_PKCS5Padding:
                return "AES/CBC/PKCS5Padding";
            default:
                // throw null raises a NullPointerException, so a code outside 1 to 3 fails at the
                // call.
                throw null;
        }
    }

    public static String sessionEventName(int type) {
        switch (type) {
            case SESSIONEVENTNAME_START:
                return "SESSION_START";
            case SESSIONEVENTNAME_END:
                return "SESSION_END";
            default:
                // Codes other than 1 and 2 throw NullPointerException in the same way.
                throw null;
        }
    }
}

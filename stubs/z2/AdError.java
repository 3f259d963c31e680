// Stands in for the Google Mobile Ads SDK's AdError.
package z2;

public class AdError {
    public AdError(int code, String message, String domain) {
    }
}

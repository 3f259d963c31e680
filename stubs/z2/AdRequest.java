// Stands in for the Google Mobile Ads SDK's AdRequest and its builder.
package z2;

public class AdRequest extends e_2 {
    public AdRequest(AdRequestBuilder builder) {
    }

    public static class AdRequestBuilder {
    }
}

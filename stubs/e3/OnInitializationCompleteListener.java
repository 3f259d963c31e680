// Stands in for the Google Mobile Ads SDK's OnInitializationCompleteListener.
package e3;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}

// Stands in for the Google Mobile Ads SDK's InitializationStatus.
package e3;

public final class InitializationStatus {
}

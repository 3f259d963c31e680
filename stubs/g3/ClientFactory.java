// Stands in for the Google Mobile Ads SDK's internal client factory.
package g3;

public final class ClientFactory {
}

// Stands in for the Google Mobile Ads SDK's internal client registry.
package g3;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();
    public final ClientFactory clientFactory = new ClientFactory();
}

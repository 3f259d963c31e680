/*
 * Holds a single static HttpClient reference, separate from AppGlobals.client.
 */
package app.core;

import net.soltezo.HttpClient;

public final class ClientHolder {
    public static HttpClient client;
}

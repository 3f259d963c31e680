/*
 * Callback that receives a Route together with a Failure, and holds a shared default Registry.
 */
package net.soltezo;

import net.core.Registry;

public interface RouteCallback {
    
    Registry DEFAULT = new Registry();
    
    void onRoute(Route route, Failure failure);
    
}

/*
 * Contract for a sink that accepts a NetworkCheckTask and can describe itself as text.
 */
package app.api;

import app.livedata.NetworkCheckTask;
public interface Deliverable {
    void deliver(NetworkCheckTask data);

    String describe();

}

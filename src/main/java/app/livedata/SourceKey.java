/*
 * Wraps a string id; equals is not overridden, so keys compare by identity.
 */
package app.livedata;

public final class SourceKey {
    public final String id;

    public SourceKey(String id) {
        this.id = id;
    }
}

/*
 * Immutable pair of a value and the version number that VersionedObserver uses to skip stale
 * deliveries.
 */
package app.livedata;

public final class Versioned<T> {
    public final int version;
    public final T value;

    public Versioned(T value, int version) {
        this.version = version;
        this.value = value;
    }
}

/*
 * Base for a value receiver; it holds its cached observer and the version threshold that
 * VersionedObserver compares against.
 */
package app.livedata;

public abstract class Subscriber<T> {
    public VersionedObserver observer;
    public int version;

    public abstract void value(T t);
}

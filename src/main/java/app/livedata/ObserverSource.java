/*
 * Declares adding and removing a Subscriber, plus a clear operation, for a value source.
 */
package app.livedata;

public interface ObserverSource<T> {

    void addObserver(Subscriber<T> subscriber);

    void removeObserver(Subscriber<T> subscriber);

    void clear();
}

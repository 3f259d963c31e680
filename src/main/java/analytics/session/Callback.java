/*
 * Has a single abstract method, so an anonymous class or lambda can serve as a Provider listener.
 */
package analytics.session;

/**
 * Listener of a Provider; accept receives each published value.
 */
public interface Callback {
    void accept(Object value);
}

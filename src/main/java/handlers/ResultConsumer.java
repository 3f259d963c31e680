/*
 * Callback that receives a single untyped value through accept.
 */
package handlers;

public interface ResultConsumer {
    void accept(Object value);
}

/*
 * A marker interface with no methods. Implementing it adds no behaviour.
 */
package analytics.session;

public interface Serializer {
}

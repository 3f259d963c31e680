/*
 * Declares a type whose implementations can produce a copy of themselves.
 */
package app.model;

public interface Chainable {
    public Chainable copy();
}

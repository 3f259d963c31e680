package net.soltezo;

/**
 * The target of a route; only its identity is used.
 */
public final class Address {
}

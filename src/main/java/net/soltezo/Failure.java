package net.soltezo;

/**
 * Why a route failed.
 */
public class Failure {
}

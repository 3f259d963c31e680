// Stands in for kotlin.Unit (kotlin-stdlib) under its shrunk name: the no-value input of a contract.
package lang;

public final class Empty {
}

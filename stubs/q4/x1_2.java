// Stand-in for an outside flag-registry type (only referenced).
package q4;

public final class x1_2 {
}

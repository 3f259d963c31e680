// Stand-in for a merged one-method consumer interface of outside code.
package h4;

public interface rf1 {
    void e(Object r);
}

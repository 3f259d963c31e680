// Stand-in for a merged one-method function interface of outside code.
package h4;

public interface jj1 {
    Object e_5(Object obj);
}

// Stand-in for a merged one-method supplier interface of outside code.
package q4;

public interface w1_2 {
    Object a_6();
}

// Stand-in for a merged one-method long function interface of outside code.
package h4;

public interface fr2 {
    long l(long value);
}

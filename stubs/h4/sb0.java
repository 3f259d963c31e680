// Stand-in for a merged helper object of outside code (only its constructor is used).
package h4;

public final class sb0 {
    public sb0(int kind) {
    }
}

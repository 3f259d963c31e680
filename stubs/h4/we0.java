// Stand-in for a merged helper object of outside code (only its constructor is used).
package h4;

public final class we0 {
    public we0(int kind) {
    }
}

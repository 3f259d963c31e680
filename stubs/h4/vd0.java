// Stand-in for a merged helper object of outside code (only its constructor is used).
package h4;

public final class vd0 {
    public vd0(int kind) {
    }
}

// Stand-in for Material Components' ShapeAppearanceModel (one corner size for all corners).
package s5;

public final class i_2 {
    public final float cornerSize;

    public i_2(float cornerSize) {
        this.cornerSize = cornerSize;
    }
}

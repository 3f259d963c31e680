// Stand-in for Material Components' Shapeable interface.
package s5;

public interface l_2 {
    void setShapeAppearanceModel(i_2 shapeModel);
}

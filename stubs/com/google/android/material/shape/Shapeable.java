// Stand-in for Material Components' Shapeable interface.
package com.google.android.material.shape;

public interface Shapeable {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeModel);
}

// Stand-in for Material Components' MaterialShapeDrawable, drawn as a GradientDrawable.
package com.google.android.material.shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

/** Strokes are set with GradientDrawable's own setStroke. */
public class MaterialShapeDrawable extends GradientDrawable implements Shapeable {
    public MaterialShapeDrawable(ShapeAppearanceModel shapeModel) {
        setShapeAppearanceModel(shapeModel);
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeModel) {
        setCornerRadius(shapeModel.cornerSize);
    }

    /** A tint colours the fill only; the stroke keeps its own colour. */
    @Override
    public void setTintList(ColorStateList tint) {
        setColor(tint);
    }

    /** Elevation overlays are not drawn. */
    public void initializeElevationOverlay(Context context) {
    }

    /**
     * Elevation is ignored; Material's drawable uses it for shadow and overlay.
     */
    public void setElevation(float elevation) {
    }
}

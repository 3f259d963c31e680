// Stand-in for Material Components' MaterialShapeDrawable, drawn as a GradientDrawable.
package s5;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

public class f_2 extends GradientDrawable implements l_2 {
    public f_2(i_2 shapeModel) {
        setShapeAppearanceModel(shapeModel);
    }

    @Override
    public void setShapeAppearanceModel(i_2 shapeModel) {
        setCornerRadius(shapeModel.cornerSize);
    }

    /** A tint colours the fill only; the stroke keeps its own colour. */
    @Override
    public void setTintList(ColorStateList tint) {
        setColor(tint);
    }

    /** Elevation overlays are not drawn. */
    public void m(Context context) {
    }

    public void n(float elevation) {
    }

    public void q(float width, int color) {
        setStroke((int) width, color);
    }

    public void r(float width, ColorStateList color) {
        setStroke((int) width, color);
    }
}

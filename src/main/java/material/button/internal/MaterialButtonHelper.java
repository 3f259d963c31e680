/*
 * Builds and keeps a MaterialButton's background as a RippleDrawable. Its content is an
 * InsetDrawable around a two-layer LayerDrawable: layer 0 is the surface-stroke shape and layer 1
 * the tinted background shape. Its mask is a white shape drawable. The fields hold the style
 * values that a rebuild reads. updateInternalBackground must run before any getter returns a
 * layer, and updateShapeAppearance and updateTint then change those existing layers in place
 * through the getters.
 */
package material.button.internal;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;
import com.calmedor.mobile.cardgames.solitaire.R;

public final class MaterialButtonHelper {
    public ColorStateList backgroundTint;
    public boolean checkable;
    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    public ShapeAppearanceModel shapeModel;
    public PorterDuff.Mode tintMode;
    public final MaterialButton button;
    public boolean shouldDrawSurface = true;
    public int elevation;
    public boolean hasStroke = false;
    /**
     * When true, updatePadding does not rebuild the background.
     */
    public boolean hasOverlay = false;
    public boolean hasCheckable = false;
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;
    public int cornerRadius;
    public int strokeWidth;
    public RippleDrawable rippleDrawable;
    public MaterialShapeDrawable shapeDrawable;

    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeModel) {
        this.button = button;
        this.shapeModel = shapeModel;
    }

    /**
     * Applies the model in place to both shape layers and the ripple's extra layer without
     * rebuilding; before the first build only the field changes, and it is used on the next build.
     */
    public final void updateShapeAppearance(ShapeAppearanceModel shapeModel) {
        this.shapeModel = shapeModel;

        if (getBackgroundDrawable(false) != null) {
            getBackgroundDrawable(false).setShapeAppearanceModel(shapeModel);
        }

        if (getBackgroundDrawable(true) != null) {
            getBackgroundDrawable(true).setShapeAppearanceModel(shapeModel);
        }

        if (getInnerStrokeLayer() != null) {
            getInnerStrokeLayer().setShapeAppearanceModel(shapeModel);
        }
    }

    /**
     * Shifts the padding by the change in inset so the content keeps its distance from the drawn
     * background. For example, padding 20 with old insetTop 4 and new top 10 becomes 20 + 10 - 4 =
     * 26.
     */
    public final void updatePadding(int top, int bottom) {
        MaterialButton button = this.button;
        int paddingStart = ViewCompat.getPaddingStart(button);
        int paddingTop = button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(button);
        int paddingBottom = button.getPaddingBottom();
        // The old insets must be read before the fields are overwritten, or the difference would
        // be zero.
        int paddingTopOld = insetTop;
        int paddingBottomOld = insetBottom;
        insetBottom = bottom;
        insetTop = top;
        if (!hasOverlay) {
            // The rebuild comes after the fields are updated so the new InsetDrawable uses the new
            // insets.
            updateInternalBackground();
        }
        ViewCompat.setPaddingRelative(button, paddingStart, (paddingTop + top) - paddingTopOld, paddingEnd, (paddingBottom + bottom) - paddingBottomOld);
    }

    public final void updateInternalBackground() {
        MaterialButton button = this.button;
        MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable(shapeModel);
        // Sets up the elevation overlay from the button's theme, which the later setElevation call
        // relies on.
        backgroundDrawable.initializeElevationOverlay(button.getContext());
        DrawableCompat.setTintList(backgroundDrawable, backgroundTint);
        PorterDuff.Mode tintMode = this.tintMode;
        if (tintMode != null) {
            // When the mode is null, the drawable keeps its current tint mode.
            DrawableCompat.setTintMode(backgroundDrawable, tintMode);
        }
        int strokeWidth = this.strokeWidth;
        ColorStateList strokeColor = this.strokeColor;
        backgroundDrawable.setStroke(strokeWidth, strokeColor);
        MaterialShapeDrawable maskDrawable = new MaterialShapeDrawable(shapeModel);
        maskDrawable.setTint(Color.TRANSPARENT);
        // This layer is tinted transparent. Its stroke uses colorSurface only when hasStroke is
        // set, otherwise transparent.
        maskDrawable.setStroke(strokeWidth, hasStroke ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);
        shapeDrawable = new MaterialShapeDrawable(shapeModel);
        // A white tint is opaque, so the whole shape acts as the ripple mask.
        DrawableCompat.setTint(shapeDrawable, Color.WHITE);
        // The ripple color is passed through RippleUtils.sanitizeRippleDrawableColor first rather
        // than being used directly.
        ColorStateList rippleColor = RippleUtils.sanitizeRippleDrawableColor(this.rippleColor);
        // The order is fixed: index 0 is the surface-stroke layer and index 1 the background,
        // which is what getBackgroundDrawable expects.
        Drawable[] arrayOfDrawables = {maskDrawable, backgroundDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(arrayOfDrawables);
        int left = insetLeft;
        int top = insetTop;
        int right = insetRight;
        int bottom = insetBottom;
        // Only the content layers are inset; the ripple mask is left at full size.
        Drawable maskDrawableSafe = new InsetDrawable(layerDrawable, left, top, right, bottom);
        // The content goes in ripple layer 0 and the mask in layer 1, so this ripple has two
        // layers.
        RippleDrawable rippleDrawable = new RippleDrawable(rippleColor, maskDrawableSafe, shapeDrawable);
        this.rippleDrawable = rippleDrawable;
        button.setInternalBackground(rippleDrawable);
        // The background is read back through the getter right after the build, so its elevation
        // and drawable state match the button.
        MaterialShapeDrawable backgroundDrawableSafe = getBackgroundDrawable(false);
        if (backgroundDrawableSafe != null) {
            int elevation = this.elevation;
            backgroundDrawableSafe.setElevation(elevation);
            backgroundDrawableSafe.setState(button.getDrawableState());
        }
    }

    /**
     * Reapplies stroke widths and colors to the existing layers without rebuilding. The surface
     * layer is only touched when the background layer exists, and its stroke stays transparent
     * unless hasStroke is set.
     */
    public final void updateTint() {
        int surfaceColor = Color.TRANSPARENT;
        MaterialShapeDrawable backgroundDrawableSafe = getBackgroundDrawable(false);
        MaterialShapeDrawable maskDrawableSafe = getBackgroundDrawable(true);
        if (backgroundDrawableSafe != null) {
            backgroundDrawableSafe.setStroke(strokeWidth, strokeColor);
            if (maskDrawableSafe != null) {
                int strokeWidth = this.strokeWidth;
                if (hasStroke) {
                    surfaceColor = MaterialColors.getColor(button, R.attr.colorSurface);
                }
                maskDrawableSafe.setStroke(strokeWidth, surfaceColor);
            }
        }
    }

    // layer 1 of the inset layer list is the tinted background, layer 0 the surface-colored stroke layer
    public final MaterialShapeDrawable getBackgroundDrawable(boolean surfaceLayer) {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        // Follows ripple layer 0, then the InsetDrawable, then the LayerDrawable, and picks index
        // 0 or 1. It returns null before the first build, and a ripple built any other way would
        // fail with a ClassCastException in these casts.
        return (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) ? (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!surfaceLayer ? 1 : 0) : null;
    }

    public final Shapeable getInnerStrokeLayer() {
        LayerDrawable rippleDrawable = this.rippleDrawable;
        // With three or more layers it returns index 2, otherwise index 1. For the two-layer
        // ripple built here, that is the white mask shape.
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
            return (Shapeable) (this.rippleDrawable.getNumberOfLayers() > 2 ? this.rippleDrawable.getDrawable(2) : this.rippleDrawable.getDrawable(1));
        }
        return null;
    }
}

/*
 * Checks how MaterialButtonHelper builds a button background and keeps its layers in step. The
 * background is a ripple over an inset layer list whose first two layers are the surface and
 * background shape drawables, with shapeDrawable serving as the inner stroke layer. The tests also
 * check that a new shape appearance and a new stroke width reach every layer. Finally, they check
 * how inset padding changes replace or keep the background.
 */
package material.button.internal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaterialButtonHelperTest {
    final MaterialButton button = new MaterialButton(RuntimeEnvironment.getApplication());
    /**
     * The model's number is the corner radius; the later switch to 9 is read back from every layer
     * as 9.
     */
    final MaterialButtonHelper helper = new MaterialButtonHelper(button, new ShapeAppearanceModel(4));

    @Test public void buildsAndUpdatesLayers() {
        helper.strokeColor = ColorStateList.valueOf(0xFF0000FF);
        helper.strokeWidth = 3;
        // After this, rippleDrawable is the button background, and its layer 0 is an InsetDrawable
        // wrapping the layer list.
        helper.updateInternalBackground();
        assertSame(helper.rippleDrawable, button.getBackground());
        LayerDrawable layers = (LayerDrawable) ((InsetDrawable) helper.rippleDrawable.getDrawable(0)).getDrawable();
        MaterialShapeDrawable surface = helper.getBackgroundDrawable(true);
        MaterialShapeDrawable background = helper.getBackgroundDrawable(false);
        assertSame(layers.getDrawable(0), surface);
        assertSame(layers.getDrawable(1), background);
        assertSame(helper.shapeDrawable, helper.getInnerStrokeLayer());
        // At first only the background layer gets the stroke width of 3, and the surface has
        // stroke color 0.
        assertEquals(3, shadowOf(background).getStrokeWidth());
        assertEquals(0, shadowOf(surface).getStrokeColor());

        helper.updateShapeAppearance(new ShapeAppearanceModel(9));
        for (MaterialShapeDrawable layer : new MaterialShapeDrawable[]{surface, background, helper.shapeDrawable}) {
            assertEquals(9f, layer.getCornerRadius(), 0f);
        }
        helper.strokeWidth = 5;
        // After updateTint, the new width of 5 appears on both background and surface.
        helper.updateTint();
        assertEquals(5, shadowOf(background).getStrokeWidth());
        assertEquals(5, shadowOf(surface).getStrokeWidth());
    }

    @Test public void insetChangeKeepsContentPadding() {
        helper.updateInternalBackground();
        Object old = button.getBackground();
        button.setPaddingRelative(10, 20, 10, 30);
        // A top inset of 8 replaces the background and adds to the content padding: 20 + 8 = 28.
        helper.updatePadding(8, 6);
        assertNotSame(old, button.getBackground());
        assertEquals(28, button.getPaddingTop());

        // With hasOverlay set, a new inset keeps the same background but still corrects the
        // padding. The top goes from 20 + 8 to 20 + 4 = 24, so the content's own 20 survives the
        // change.
        helper.hasOverlay = true;
        old = button.getBackground();
        helper.updatePadding(4, 6);
        assertSame(old, button.getBackground());
        assertEquals(24, button.getPaddingTop());
    }
}

package material.button.internal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;

import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import s5.f_2;
import s5.i_2;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaterialButtonHelperTest {
    final MaterialButton button = new MaterialButton(RuntimeEnvironment.getApplication());
    final MaterialButtonHelper helper = new MaterialButtonHelper(button, new i_2(4));

    @Test public void buildsAndUpdatesLayers() {
        helper.strokeColor = ColorStateList.valueOf(0xFF0000FF);
        helper.strokeWidth = 3;
        helper.updateInternalBackground();
        assertSame(helper.rippleDrawable, button.getBackground());
        LayerDrawable layers = (LayerDrawable) ((InsetDrawable) helper.rippleDrawable.getDrawable(0)).getDrawable();
        f_2 surface = helper.getBackgroundDrawable(true);
        f_2 background = helper.getBackgroundDrawable(false);
        assertSame(layers.getDrawable(0), surface);
        assertSame(layers.getDrawable(1), background);
        assertSame(helper.shapeDrawable, helper.getInnerStrokeLayer());
        assertEquals(3, shadowOf(background).getStrokeWidth());
        assertEquals(0, shadowOf(surface).getStrokeColor());

        helper.updateShapeAppearance(new i_2(9));
        for (f_2 layer : new f_2[]{surface, background, helper.shapeDrawable}) {
            assertEquals(9f, layer.getCornerRadius(), 0f);
        }
        helper.strokeWidth = 5;
        helper.updateTint();
        assertEquals(5, shadowOf(background).getStrokeWidth());
        assertEquals(5, shadowOf(surface).getStrokeWidth());
    }

    @Test public void insetChangeKeepsContentPadding() {
        helper.updateInternalBackground();
        Object old = button.getBackground();
        button.setPaddingRelative(10, 20, 10, 30);
        helper.updatePadding(8, 6);
        assertNotSame(old, button.getBackground());
        assertEquals(28, button.getPaddingTop());

        helper.hasOverlay = true;
        old = button.getBackground();
        helper.updatePadding(4, 6);
        assertSame(old, button.getBackground());
        assertEquals(24, button.getPaddingTop());
    }
}

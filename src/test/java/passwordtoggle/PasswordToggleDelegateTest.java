/*
 * Checks PasswordToggleDelegate against a plain EditText and an EndCompoundLayout. setUp masks
 * only password input types and tearDown puts masking back. The icon click flips masking without
 * moving the cursor. endIconChecked tracks whether the text is shown.
 */
package passwordtoggle;

import static android.text.InputType.*;
import static org.junit.Assert.*;

import android.app.Application;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.textfield.EndCompoundLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordToggleDelegateTest {
    final EndCompoundLayout layout = new EndCompoundLayout();
    final PasswordToggleDelegate delegate = new PasswordToggleDelegate(layout, 0);

    /**
     * The field is attached with its input type already set, so setUp, which runs afterwards, sees
     * the final type.
     */
    EditText field(int inputType) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setInputType(inputType);
        delegate.onEditTextAttached(field);
        return field;
    }

    static boolean masked(EditText field) {
        return field.getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    @Test public void setUpAndTearDown() {
        EditText text = field(TYPE_CLASS_TEXT);
        // Plain text leaves the icon checked and the text unmasked after setUp; tearDown then
        // applies the password transformation.
        assertTrue(layout.endIconChecked);
        delegate.setUp();
        assertFalse(masked(text));
        delegate.tearDown();
        assertTrue(masked(text));

        // A web password type is masked by setUp, and onEditTextChanged then unchecks the icon to
        // match.
        EditText password = field(TYPE_TEXT_VARIATION_WEB_PASSWORD);
        delegate.setUp();
        assertTrue(masked(password));
        delegate.onEditTextChanged();
        assertFalse(layout.endIconChecked);
    }

    @Test public void clickFlipsMaskingAndKeepsCursor() {
        EditText field = field(TYPE_TEXT_VARIATION_PASSWORD);
        delegate.setUp();
        field.setText("secret");
        field.setSelection(3);
        // The listener ignores the view, so null is passed. The first click removes masking and
        // checks the icon, the second restores both, and the cursor stays at 3 within "secret"
        // each time.
        delegate.getOnIconClickListener().onClick(null);
        assertNull(field.getTransformationMethod());
        assertEquals(3, field.getSelectionEnd());
        assertTrue(layout.endIconChecked);
        delegate.getOnIconClickListener().onClick(null);
        assertTrue(masked(field));
        assertEquals(3, field.getSelectionEnd());
        assertFalse(layout.endIconChecked);
    }
}

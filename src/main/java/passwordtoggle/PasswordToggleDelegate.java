/*
 * Supplies a checkable end icon that toggles password visibility in a text field: the icon counts
 * as checked whenever the attached field's text is not masked by PasswordTransformationMethod. The
 * field arrives through onEditTextAttached, after which the icon state is refreshed; setUp masks
 * password-type fields and tearDown masks any attached field.
 */
package passwordtoggle;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.calmedor.mobile.cardgames.solitaire.R;
import com.google.android.material.textfield.EndCompoundLayout;

public final class PasswordToggleDelegate extends EndIconDelegate {

    /**
     * One listener per delegate, returned by every getOnIconClickListener call.
     */
    public final PasswordToggleClickListener clickListener = new PasswordToggleClickListener(this);

    public int iconResId = R.drawable.design_password_eye;

    public EditText editText;

    public PasswordToggleDelegate(EndCompoundLayout layout, int iconResId) {
        super(layout);
        // A zero resource id keeps the default eye drawable.
        if (iconResId != 0) {
            this.iconResId = iconResId;
        }
    }

    @Override
    public final void onEditTextChanged() {
        refreshIconState();
    }

    @Override
    public final int getContentDescriptionResId() {
        return R.string.password_toggle_content_description;
    }

    @Override
    public final int getIconResId() {
        return iconResId;
    }

    @Override
    public final View.OnClickListener getOnIconClickListener() {
        return clickListener;
    }

    @Override
    public final boolean isIconCheckable() {
        return true;
    }

    @Override
    public final boolean isIconChecked() {
        // With no attached field the icon counts as checked; any transformation other than
        // PasswordTransformationMethod, including none, also counts as checked, meaning the text
        // is visible.
        return this.editText == null ||
                !(this.editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Override
    public final void onEditTextAttached(EditText editText) {
        this.editText = editText;
        refreshIconState();
    }

    @Override
    public final void setUp() {
        // Compares the whole input type for equality with each of the four password variation
        // constants.
        if (this.editText != null &&
                (this.editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD
                        || this.editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                        || this.editText.getInputType() == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                        || this.editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public final void tearDown() {
        if (this.editText != null) {
            this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}

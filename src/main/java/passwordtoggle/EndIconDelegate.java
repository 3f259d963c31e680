/*
 * Abstract base for a text field's end icon: subclasses supply the icon, description, click
 * listener and hooks for attaching and editing the field, and refreshIconState pushes the checked
 * state to the layout.
 */
package passwordtoggle;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.EndCompoundLayout;

/**
 * Base of an end icon of a text field: its icon, description, click action and checked state.
 */
public abstract class EndIconDelegate {
    public final EndCompoundLayout layout;

    public EndIconDelegate(EndCompoundLayout layout) {
        this.layout = layout;
    }

    public abstract void setUp();

    public abstract void tearDown();

    public abstract int getIconResId();

    public abstract int getContentDescriptionResId();

    public abstract boolean isIconCheckable();

    public abstract boolean isIconChecked();

    public abstract View.OnClickListener getOnIconClickListener();

    public abstract void onEditTextAttached(EditText editText);

    public abstract void onEditTextChanged();

    public final void refreshIconState() {
        // A non-checkable icon is always shown unchecked, whatever isIconChecked returns.
        layout.setEndIconChecked(isIconCheckable() && isIconChecked());
    }
}

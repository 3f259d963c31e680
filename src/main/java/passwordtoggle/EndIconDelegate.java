package passwordtoggle;

import android.view.View;
import android.widget.EditText;

/**
 * Base of an end icon of a text field: its icon, description, click action and checked state.
 */
public abstract class EndIconDelegate {
    public final com.google.android.material.textfield.a_2 layout;

    public EndIconDelegate(com.google.android.material.textfield.a_2 layout) {
        this.layout = layout;
    }

    public void setUp() {
    }

    public void tearDown() {
    }

    public int getIconResId() {
        return 0;
    }

    public int getContentDescriptionResId() {
        return 0;
    }

    public boolean isIconCheckable() {
        return false;
    }

    public boolean isIconChecked() {
        return false;
    }

    public View.OnClickListener getOnIconClickListener() {
        return null;
    }

    public void onEditTextAttached(EditText editText) {
    }

    public void onEditTextChanged() {
    }

    public final void refreshIconState() {
        layout.setEndIconChecked(isIconCheckable() && isIconChecked());
    }
}

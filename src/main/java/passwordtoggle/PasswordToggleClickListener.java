/*
 * On click, switches the delegate's EditText between masked and plain text, puts the cursor back
 * at its offset and has the delegate refresh the icon's checked state.
 */
package passwordtoggle;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/**
 * Shows or hides the password text, keeping the cursor where it was.
 */
public final class PasswordToggleClickListener implements View.OnClickListener {
    public final PasswordToggleDelegate delegate;

    public PasswordToggleClickListener(PasswordToggleDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View view) {
        EditText editText = delegate.editText;
        // With no field attached there is nothing to toggle.
        if (editText == null) {
            return;
        }
        // Saved before the swap and restored after it, so the cursor keeps its offset; a negative
        // value means no selection and is not restored.
        int selection = editText.getSelectionEnd();
        if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            editText.setTransformationMethod(null);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if (selection >= 0) {
            editText.setSelection(selection);
        }
        delegate.refreshIconState();
    }
}

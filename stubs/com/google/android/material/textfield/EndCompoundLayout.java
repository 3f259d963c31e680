// Stand-in for Material Components' EndCompoundLayout (TextInputLayout's end-icon part): its checked state.
package com.google.android.material.textfield;

public class EndCompoundLayout {
    public boolean endIconChecked;

    public void setEndIconChecked(boolean checked) {
        endIconChecked = checked;
    }
}

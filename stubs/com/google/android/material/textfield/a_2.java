// Stand-in for Material Components' TextInputLayout end-icon state.
package com.google.android.material.textfield;

public class a_2 {
    public boolean endIconChecked;

    public void setEndIconChecked(boolean checked) {
        endIconChecked = checked;
    }
}

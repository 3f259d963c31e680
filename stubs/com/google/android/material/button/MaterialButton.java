// Stand-in for Material Components' com.google.android.material.button.MaterialButton.
package com.google.android.material.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;

public class MaterialButton extends Button {
    /**
     * No Material styling, unlike the library's constructor.
     */
    public MaterialButton(Context context) {
        super(context);
    }

    public void setInternalBackground(Drawable background) {
        setBackground(background);
    }
}

// Stands in for com.google.android.material.appbar.CollapsingToolbarLayout (Material Components, served only as an AAR).
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CollapsingToolbarLayout extends FrameLayout {
    private CharSequence title;

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(CharSequence title) {
        // The title is only stored, not drawn as Material draws it.
        this.title = title;
    }

    public CharSequence getTitle() {
        return title;
    }
}

/*
 * Image view that shows a SpinnerDrawable painted 0xFFEEEEEE. The spinner runs while the view is
 * attached and visible, and stops when the view is detached or hidden.
 */
package com.pelrano.basic.toys;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import graphics.SpinnerDrawable;

public class Waiting extends AppCompatImageView {

    public SpinnerDrawable drawable;

    public Waiting(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        drawable = new SpinnerDrawable();
        drawable.paint.setColor(0xFFEEEEEE);
        setImageDrawable(drawable);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        drawable.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        drawable.stop();
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        // Any visibility other than VISIBLE, both INVISIBLE and GONE, stops the spinner.
        if (visibility == VISIBLE) {
            drawable.start();
        } else {
            drawable.stop();
        }
    }

    /**
     * Changes the paint color only; nothing here asks for a redraw.
     */
    public void setColor(int color) {
        if (drawable != null) {
            drawable.paint.setColor(color);
        }
    }
}

// Stands in for com.google.android.material.appbar.AppBarLayout (Material Components, served only as an AAR): no scrolling.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();
    private boolean laidOut;

    public interface OnOffsetChangedListener {
        /**
         * Material's listener also gets the AppBarLayout; this one gets only the offset.
         */
        void onOffsetChanged(int verticalOffset);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    /** Reports a vertical offset to the listeners, as scrolling the real bar does. */
    public void dispatchOffset(int verticalOffset) {
        for (OnOffsetChangedListener listener : new ArrayList<>(listeners)) {
            listener.onOffsetChanged(verticalOffset);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Only the first layout reports an offset, and it is always 0.
        if (!laidOut) {
            laidOut = true;
            dispatchOffset(0);
        }
    }
}

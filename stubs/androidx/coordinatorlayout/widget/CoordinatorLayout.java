// Stands in for androidx.coordinatorlayout.widget.CoordinatorLayout (served only as an AAR): a vertical stack, no scrolling behaviours.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CoordinatorLayout extends LinearLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}

// Stands in for androidx.appcompat.widget.Toolbar (androidx.appcompat, served only as an AAR).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Inherits the platform Toolbar, unlike androidx's Toolbar, which extends ViewGroup directly.
 */
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

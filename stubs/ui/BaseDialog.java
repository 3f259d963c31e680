// Stands in for a shrunk dialog base class (AppCompatDialog): a plain android.app.Dialog.
package ui;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    /**
     * A plain Dialog, lacking AppCompatDialog's AppCompat delegate.
     */
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}

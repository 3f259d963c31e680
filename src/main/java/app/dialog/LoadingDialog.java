package app.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A spinner dialog with a fixed loading message. The user can't cancel it, so code must dismiss
 * it.
 */
public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context c) {
        super(c);
        setIndeterminate(true);
        setMessage("loading...");
        setCancelable(false);
    }
}

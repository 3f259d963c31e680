package h2;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialog2 extends ProgressDialog {
    public ProgressDialog2(Context c) {
        super(c);
        setIndeterminate(true);
        setMessage("loading...");
        setCancelable(false);
    }
}

package app.core;

import android.content.DialogInterface;

import analytics.session.Checks;

/**
 * On dismiss, only checks that the owning DialogHelper is non-null.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final DialogHelper owner;

    public DismissListener(DialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Checks.checkNotNullParameter(this.owner, "this$0");
    }
}

/*
 * Dismiss listener bound to a DialogHelper; when the dialog is dismissed it only checks that the
 * owner is non-null.
 */
package app.core;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final DialogHelper owner;

    public DismissListener(DialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
    }
}

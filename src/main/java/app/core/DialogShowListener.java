/*
 * Runs when an inner dialog appears. Unless its helper's heightHint is -1, it plays the animation
 * resource named by heightHint on the first child of the window's decor view. Nothing happens if
 * the window, the decor view or that child is missing, or if the decor view is not a ViewGroup.
 */
package app.core;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final DialogHelper.InnerDialog owner;

    @Override
    public final void onShow(DialogInterface dialog) {
        DialogHelper.InnerDialog innerDialog = this.owner;
        Intrinsics.checkNotNullParameter(innerDialog, "this$0");
        // A value of -1 means no animation; any other value is passed to
        // AnimationUtils.loadAnimation as an animation resource id and is loaded against the
        // helper's activity.
        if (innerDialog.helper.heightHint != -1) {
            Window window = innerDialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    DialogHelper dialogHelper = innerDialog.helper;
                    if (decorView instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) decorView;
                        if (viewGroup.getChildCount() > 0) {
                            View childAt = viewGroup.getChildAt(0);
                            childAt.startAnimation(AnimationUtils.loadAnimation(dialogHelper.activity, dialogHelper.heightHint));
                        }
                    }
                }
            }
        }
        // Throws NullPointerException if the dialog has no helper, although reading heightHint
        // above would already have failed in that case.
        Objects.requireNonNull(innerDialog.helper);
    }

    public DialogShowListener(DialogHelper.InnerDialog owner) {
        this.owner = owner;
    }
}

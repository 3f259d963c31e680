/*
 * Receives the image Uri from ImageCropActivity's pick launcher; it checks that the owner is
 * non-null and does nothing with the Uri.
 */
package app.core;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class UriResultCallback implements ActivityResultCallback {
    public final ImageCropActivity owner;

    public UriResultCallback(ImageCropActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ImageCropActivity activity = this.owner;
        Uri uri = (Uri) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
    }
}

/*
 * Activity-result callback whose onActivityResult casts the delivered result to Uri; a non-Uri
 * result throws ClassCastException, and a null result passes.
 */
package results;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import app.core.ImageCropActivity;

/**
 * Handles the CropImageContract result; like UriResultCallback it only takes the Uri.
 */
public final class CropResultCallback implements ActivityResultCallback {
    public CropResultCallback(ImageCropActivity owner) {
    }

    @Override
    public final void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
    }
}

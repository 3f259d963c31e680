/*
 * Fragment activity that holds launchers for a generic activity result, for gallery image picking,
 * and for a system crop request. Crop output goes to a new MediaStore DCIM entry on API 29 and up,
 * or to a file in the external cache directory on older versions. The constructor registers all
 * three launchers, each pairing a contract with a result callback. CropImageContract remembers the
 * output Uri it creates in createIntent and returns it from parseResult. onCreate stores the
 * activity in instance, and requireInstance reads that field.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import contracts.ActivityForResultContract;
import contracts.ResultContract;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;

import results.CropResultCallback;

import text.LocaleDirection;

public class ImageCropActivity extends FragmentActivity {
    public static final int NO_REQUEST_CODE = 0;
    /**
     * Null until onCreate assigns this; requireInstance throws while it is null.
     */
    public ImageCropActivity instance;
    /**
     * Results from this launcher go to CursorResultCallback.onActivityResult, which casts its
     * target back to this activity.
     */
    public final ActivityResultLauncher activityResultLauncher;
    /**
     * Starts ACTION_PICK for images; the picked Uri, or null, is delivered to UriResultCallback.
     */
    public final ActivityResultLauncher pickImageLauncher;
    /**
     * Takes a CropParams as input; the Uri returned by parseResult is delivered to a
     * CropResultCallback.
     */
    public final ActivityResultLauncher cropImageLauncher;

    /**
     * Value holder for one crop request: the source Uri plus the numbers and flags copied into the
     * crop intent as extras.
     */
    public static final class CropParams {
        public final Uri uri;
        public final int aspectX;
        public final int aspectY;
        public final int outputX;
        public final int outputY;
        public final boolean scale;
        public final boolean crop;
        public final boolean noFaceDetection;
        public final boolean returnData;
        public final String outputFormat;
        public final Uri extraOutputUri;

        public CropParams(Uri uri, int aspectX, int aspectY, int outputX, int outputY, boolean scale, boolean crop,
                          boolean noFaceDetection, boolean returnData, String outputFormat, Uri extraOutputUri) {
            this.uri = uri;
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.outputX = outputX;
            this.outputY = outputY;
            this.scale = scale;
            this.crop = crop;
            this.noFaceDetection = noFaceDetection;
            this.returnData = returnData;
            this.outputFormat = outputFormat;
            this.extraOutputUri = extraOutputUri;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CropParams)) {
                return false;
            }
            CropParams cropParams = (CropParams) obj;
            Objects.requireNonNull(cropParams);
            // The Uris and outputFormat are compared with the null-safe Intrinsics.areEqual, so
            // two nulls count as equal.
            if (!Intrinsics.areEqual(uri, cropParams.uri)) {
                return false;
            }
            if (aspectX != cropParams.aspectX || aspectY != cropParams.aspectY || outputX != cropParams.outputX || outputY != cropParams.outputY || scale != cropParams.scale || crop != cropParams.crop || noFaceDetection != cropParams.noFaceDetection || returnData != cropParams.returnData) {
                return false;
            }
            if (!Intrinsics.areEqual(outputFormat, cropParams.outputFormat)) {
                return false;
            }
            if (!Intrinsics.areEqual(extraOutputUri, cropParams.extraOutputUri)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Hashes the same eleven fields that equals compares, so equal params always produce
            // equal hashes.
            return Objects.hash(uri, aspectX, aspectY, outputX, outputY, scale, crop, noFaceDetection, returnData, outputFormat, extraOutputUri);
        }

        @Override
        public final String toString() {
            return "CropParams(uri=" + uri + ", aspectX=" + aspectX + ", aspectY=" + aspectY + ", outputX=" + outputX + ", outputY=" + outputY + ", scale=" + scale + ", crop=" + crop + ", noFaceDetection=" + noFaceDetection + ", returnData=" + returnData + ", outputFormat=" + outputFormat + ", extraOutputUri=" + extraOutputUri + ")";
        }
    }

    /**
     * Builds a crop intent and reports the Uri the output was asked to be written to. outputUri is
     * per-instance state that createIntent sets and parseResult returns, so a result only makes
     * sense after createIntent has run on the same instance.
     */
    public static final class CropImageContract extends ResultContract {
        public Uri outputUri;

        @Override
        public final Intent createIntent(Context context, Object obj) {
            CropParams cropParams = (CropParams) obj;
            Intrinsics.checkNotNullParameter(context, "context");
            // MIME type of the source as the content resolver reports it; it drives both the file
            // extension and the intent's data type.
            String type = context.getContentResolver().getType(cropParams.uri);
            // Current millis plus the extension mapped from the MIME type, for example 123.jpg for
            // image/jpeg; a null type or unmapped type appends the text null.
            String fileName = System.currentTimeMillis() + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            Uri uri;

            // On API 29 and up, a MediaStore image row is inserted under DCIM with this name and
            // type, and its content Uri is used; insert may return null.
            if (Build.VERSION.SDK_INT >= 29) {
                Pair[] pairArr = new Pair[3];
                pairArr[0] = new Pair<>("_display_name", fileName);
                pairArr[1] = new Pair<>("mime_type", type);
                String directory = Environment.DIRECTORY_DCIM;
                pairArr[2] = new Pair<>("relative_path", directory);
                ContentValues contentValues = new ContentValues(3);
                // Copies each pair into ContentValues according to its runtime type; here every
                // value is a String or a null MIME type, so only the putNull or String branch
                // runs.
                for (int i = 0; i < 3; i++) {
                    Pair pair = pairArr[i];
                    String key = (String) pair.getFirst();
                    Object value = pair.getSecond();
                    if (value == null) {
                        contentValues.putNull(key);
                    } else if (value instanceof String) {
                        contentValues.put(key, (String) value);
                    } else if (value instanceof Integer) {
                        contentValues.put(key, (Integer) value);
                    } else if (value instanceof Long) {
                        contentValues.put(key, (Long) value);
                    } else if (value instanceof Boolean) {
                        contentValues.put(key, (Boolean) value);
                    } else if (value instanceof Float) {
                        contentValues.put(key, (Float) value);
                    } else if (value instanceof Double) {
                        contentValues.put(key, (Double) value);
                    } else if (value instanceof byte[]) {
                        contentValues.put(key, (byte[]) value);
                    } else if (value instanceof Byte) {
                        contentValues.put(key, (Byte) value);
                    } else if (value instanceof Short) {
                        contentValues.put(key, (Short) value);
                    } else {
                        // Any value type not listed above is rejected instead of being dropped.
                        throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + "\"");
                    }
                }
                uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            } else {
                File externalCacheDir = context.getExternalCacheDir();
                // Below API 29 a file Uri in the external cache directory is used; checkNotNull
                // throws if getExternalCacheDir returned null.
                Intrinsics.checkNotNull(externalCacheDir);
                uri = Uri.fromFile(new File(externalCacheDir.getAbsolutePath(), fileName));
            }
            // Saved here so that parseResult can return it once the crop activity finishes.
            this.outputUri = uri;

            // addFlags(1) is FLAG_GRANT_READ_URI_PERMISSION, which lets the crop activity read the
            // source Uri; the output extra is the Uri chosen above, not extraOutputUri.
            Intent intent = new Intent("com.android.camera.action.CROP").addFlags(1).setDataAndType(cropParams.uri, type).putExtra("outputX", cropParams.outputX).putExtra("outputY", cropParams.outputY).putExtra("aspectX", cropParams.aspectX).putExtra("aspectY", cropParams.aspectY).putExtra("scale", cropParams.scale).putExtra("crop", cropParams.crop).putExtra("return-data", cropParams.returnData).putExtra("noFaceDetection", cropParams.noFaceDetection).putExtra("output", this.outputUri).putExtra("outputFormat", cropParams.outputFormat);
            Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
            return intent;
        }

        @Override
        public final Object parseResult(int resultCode, Intent intent) {
            // Ignores resultCode and the returned intent, so the output Uri comes back even when
            // the crop was cancelled.
            return this.outputUri;
        }

    }

    public static final class PickImageContract extends ResultContract {
        @Override
        public final Intent createIntent(Context context, Object obj) {
            Unit input = (Unit) obj;
            Intrinsics.checkNotNullParameter(context, "context");
            Intent type = new Intent("android.intent.action.PICK").setType("image/*");
            Intrinsics.checkNotNullExpressionValue(type, "setType(...)");
            return type;
        }

        @Override
        public final Object parseResult(int resultCode, Intent intent) {
            // Returns the chosen content Uri, or null when no intent came back, as happens on
            // cancel.
            return intent != null ? intent.getData() : null;
        }
    }

    /**
     * Launchers must be registered before the activity starts, so they are created here during
     * construction rather than later.
     */
    public ImageCropActivity() {
        Locale locale = Locale.getDefault();
        int direction = LocaleDirection.DEFAULT;
        LocaleDirection.Resolver.resolve(locale);
        activityResultLauncher = registerForActivityResult(new ActivityForResultContract(), new CursorResultCallback<>(this));
        pickImageLauncher = registerForActivityResult(new PickImageContract(), new UriResultCallback(this));
        cropImageLauncher = registerForActivityResult(new CropImageContract(), new CropResultCallback(this));
    }

    @Override
    public final void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        // Starts at the last index; an empty list skips the loop entirely.
        int size = fragments.size() - 1;
        if (size >= 0) {
            while (true) {
                int previous = size - 1;
                Fragment fragment = fragments.get(size);
                if (fragment instanceof LayoutFragment) {
                    Fragment layoutFragment = (LayoutFragment) fragment;
                    // Matches Fragment.isVisible: the fragment is added, has a host and is not
                    // hidden, and its view is attached to a window and VISIBLE (0).
                    if ((layoutFragment.mHost != null && layoutFragment.mAdded) && !layoutFragment.mHidden) {
                        View view = layoutFragment.mView;
                        if (view != null && view.getWindowToken() != null && layoutFragment.mView.getVisibility() == 0) {}
                    }
                }
                if (previous < 0) {
                    break;
                } else {
                    size = previous;
                }
            }
        }
        super.onBackPressed();
    }

    /**
     * Returns the instance that onCreate set; before that, Intrinsics throws
     * UninitializedPropertyAccessException, so the throw null line is never reached.
     */
    public final ImageCropActivity requireInstance() {
        ImageCropActivity activity = this.instance;
        if (activity != null) {
            return activity;
        }
        Intrinsics.throwUninitializedProperty("cc");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Assigned after super.onCreate, so requireInstance works from this point on.
        this.instance = this;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Request code 1001 is consumed here and not passed to super; any other code gets the
        // default handling.
        if (requestCode != 1001) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}

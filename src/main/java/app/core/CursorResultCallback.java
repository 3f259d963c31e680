/*
 * One callback type fills three roles by casting its shared target field to the type each entry
 * point expects: an activity-result callback for ImageCropActivity, a cursor row function for
 * EventStore, and a guarded section for UploadScheduler. Each entry point assumes the target
 * matches its role, so calling one on the wrong kind of target throws ClassCastException.
 */
package app.core;

import android.database.Cursor;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import codec.Format;

import events.DroppedEvent;

import java.util.Objects;

import store.EventStore;

import sync.Guard;

import upload.UploadScheduler;

public final class CursorResultCallback<T> implements ActivityResultCallback, Guard.Section, EventStore.RowFunction {
    public final T target;

    public CursorResultCallback(T target) {
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ImageCropActivity activity = (ImageCropActivity) this.target;
        ActivityResult result = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
    }

    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.target;
        Cursor cursor = (Cursor) obj;
        Format defaultFormat = EventStore.DEFAULT_FORMAT;
        Objects.requireNonNull(eventStore);
        // Reads column 0 as an int and column 1 as a string from each row, and records each one as
        // dropped for reaching max retries; an empty cursor records nothing.
        while (cursor.moveToNext()) {
            eventStore.recordDropped(cursor.getInt(0), DroppedEvent.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }

    @Override
    public final Object execute() {
        ((UploadScheduler) this.target).store.reset();
        return null;
    }
}

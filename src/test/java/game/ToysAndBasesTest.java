/*
 * Covers reusable views and base classes apart from the game. These are CheckBoxer's measuring,
 * tap detection and check animation, the Waiting spinner that runs only while attached and
 * visible, ImageCropActivity's pick and crop result contracts, LayoutFragment's layout hook and
 * CoreApplication's activity list. The views are built on the application context and driven with
 * synthetic MotionEvents through touch, while the activity cases go through Robolectric
 * controllers. Media is registered as the "media" provider, so a crop launch can look up a type
 * and get an output URI.
 */
package game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.calmedor.mobile.cardgames.solitaire.AcyPrivacy;
import com.calmedor.mobile.cardgames.solitaire.R;
import com.pelrano.basic.toys.CheckBoxer;
import com.pelrano.basic.toys.Waiting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.core.CoreApplication;
import app.core.ImageCropActivity;
import app.core.LayoutFragment;
import contracts.ResultContract;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToysAndBasesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counters bumped by the CheckBoxer listener: onPress fires on both down and up, and onClick
     * fires only for a completed tap.
     */
    private int presses, clicks;

    /**
     * Every event uses time 0 and y = 1; only the action and x vary.
     */
    private void touch(View v, int action, float x) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 1, 0));
    }

    @Test
    public void checkBoxerMeasuresTapsAndAnimates() {
        CheckBoxer box = new CheckBoxer(app, null);
        // An unspecified width with an exact height of 5 still measures to the default size in
        // both directions, while an exact width of 500 is kept.
        box.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(5, View.MeasureSpec.EXACTLY));
        assertEquals(box.defaultWidth, box.getMeasuredWidth());
        assertEquals(box.defaultHeight, box.getMeasuredHeight());
        box.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.AT_MOST));
        assertEquals(500, box.getMeasuredWidth());
        box.setListener(new CheckBoxer.CheckListener() {
            @Override
            public void onPress() {
                presses++;
            }

            @Override
            public void onClick(CheckBoxer checkBoxer) {
                clicks++;
            }
        });
        // Down and up in place give two presses and one click.
        touch(box, MotionEvent.ACTION_DOWN, 1);
        touch(box, MotionEvent.ACTION_UP, 1);
        assertEquals(2, presses);
        assertEquals(1, clicks);
        // Moving more than touchSlop between down and up still reports both presses but no click,
        // so presses reach 4 while clicks stay at 1.
        touch(box, MotionEvent.ACTION_DOWN, 1);
        touch(box, MotionEvent.ACTION_MOVE, 1 + box.touchSlop + 1);
        touch(box, MotionEvent.ACTION_UP, 1);
        assertEquals(4, presses);
        assertEquals(1, clicks);
        // A parent that takes the gesture over sends a cancel, which is no tap.
        touch(box, MotionEvent.ACTION_DOWN, 1);
        touch(box, MotionEvent.ACTION_CANCEL, 1);
        assertEquals(1, clicks);
        // Before layout, setCheck jumps straight to progress 1. Once the box is laid out at 100 by
        // 60, unchecking starts the animator with progress still at 1, and 300 ms of looper time
        // carry it down to 0.
        box.setCheck(true);
        assertEquals(1f, box.progress, 0f);
        box.layout(0, 0, 100, 60);
        box.setCheck(false);
        assertTrue(box.animator.isRunning());
        assertEquals(1f, box.progress, 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0f, box.progress, 0f);
    }

    @Test
    public void waitingSpinsOnlyAttachedAndVisible() {
        // The drawable does not run before the view is attached. It starts once the view becomes
        // content, stops while invisible, resumes when visible again and stops once the view is
        // replaced.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Waiting waiting = new Waiting(activity, null);
        assertFalse(waiting.drawable.isRunning());
        activity.setContentView(waiting);
        assertTrue(waiting.drawable.isRunning());
        waiting.setVisibility(View.INVISIBLE);
        assertFalse(waiting.drawable.isRunning());
        waiting.setVisibility(View.VISIBLE);
        assertTrue(waiting.drawable.isRunning());
        activity.setContentView(new View(activity));
        assertFalse(waiting.drawable.isRunning());
    }

    @Test
    public void contractsAndRequireInstance() {
        // An AcyPrivacy that was never created must fail requireInstance with a message containing
        // "cc"; after setup it returns itself.
        ImageCropActivity early = new AcyPrivacy();
        try {
            early.requireInstance();
            fail();
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("cc"));
        }
        AcyPrivacy activity = Robolectric.buildActivity(AcyPrivacy.class).setup().get();
        assertSame(activity, activity.requireInstance());
        activity.pickImageLauncher.launch(Unit.INSTANCE);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, intent.getAction());
        assertEquals("image/*", intent.getType());
        // Element 0 of the registration at index 1 is the pick contract: a cancel yields null, and
        // RESULT_OK yields the intent's data URI.
        ResultContract pick = (ResultContract) activity.resultRegistrations.get(1)[0];
        Uri uri = Uri.parse("content://media/1");
        assertNull(pick.parseResult(Activity.RESULT_CANCELED, null));
        assertEquals(uri, pick.parseResult(Activity.RESULT_OK, new Intent().setData(uri)));

        Robolectric.setupContentProvider(Media.class, "media");
        ImageCropActivity.CropParams params = new ImageCropActivity.CropParams(uri, 1, 1, 300, 300, true, true, false, false, "JPEG", null);
        activity.cropImageLauncher.launch(params);
        intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(uri, intent.getData());
        assertEquals("image/jpeg", intent.getType());
        assertEquals(300, intent.getIntExtra("outputX", 0));
        assertEquals(Uri.parse("content://media/external/images/media/1"), intent.getParcelableExtra("output"));
        ImageCropActivity.CropParams same = new ImageCropActivity.CropParams(uri, 1, 1, 300, 300, true, true, false, false, "JPEG", null);
        // CropParams built from equal fields hash alike, while a different output size makes them
        // unequal.
        assertEquals(params.hashCode(), same.hashCode());
        assertNotEquals(params, new ImageCropActivity.CropParams(uri, 1, 1, 100, 100, true, true, false, false, "JPEG", null));
    }

    /** A media store that knows a picture's type and files a new one under id 1. */
    public static final class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every insert answers with the given URI plus id 1, whatever the values.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void layoutFragmentInflatesTheLayoutASubclassNames() {
        LayoutInflater inflater = LayoutInflater.from(app);
        // With no layout named, the base fragment returns no view; a subclass that names
        // simple_item_1 gets that layout inflated without a parent.
        assertNull(new LayoutFragment().onCreateView(inflater, null, null));
        LayoutFragment fragment = new LayoutFragment() {
            @Override
            public int getLayoutResId() {
                return R.layout.simple_item_1;
            }
        };
        assertNotNull(fragment.onCreateView(inflater, null, null).findViewById(R.id.price_id));
    }

    @Test
    @Config(application = CoreApplication.class)
    public void coreApplicationTracksActivities() {
        CoreApplication core = (CoreApplication) RuntimeEnvironment.getApplication();
        ActivityController<AcyPrivacy> controller = Robolectric.buildActivity(AcyPrivacy.class).setup();
        assertTrue(core.getActivities().contains(controller.get()));
        controller.destroy();
        assertTrue(core.getActivities().isEmpty());
    }
}

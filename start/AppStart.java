/*
 * Launched activities live on a stack of Robolectric controllers, and the old top is paused and
 * stopped before each new one is set up. After the first launch, settle is the only place the
 * stack changes: it advances the main looper, pushes every activity the app started since the last
 * round, and pops finished ones, resuming whatever is uncovered. click and show both act on what
 * is on top, meaning a showing latest dialog ahead of the top activity. show numbers its steps
 * from 1, so each PNG name matches its printed step.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.core.DialogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: boots the App named in the manifest and its launcher activity under Robolectric, lets the
 * main looper run, then clicks the view ids given in -Dclicks (for example "btn_menu btn_new") on the
 * dialog or activity on top. After each step it prints the screen on top with its visible texts and
 * writes a PNG of it under target/start/. Run it with the README's start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Controllers in start order. The last one is on top and is the only one left resumed; the
     * others are stopped.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Application app;
    /**
     * Counts show calls, so the first picture written is step-1.png.
     */
    private int step;
    /**
     * The toast already printed, so a toast that is still the latest one is not printed again on
     * later steps.
     */
    private Toast lastToast;

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        System.out.println("app: " + app.getClass().getName());
        // A device's system keeps the connectivity broadcast sticky, so a receiver hears it when it registers.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // A null intent here makes launch throw NullPointerException, so the manifest needs a
        // launcher activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launch);
        settle();
        show("start");
        // Ids may be separated by spaces or commas. An empty or missing property gives no clicks,
        // since splitting an empty string would give one empty id.
        String clicks = System.getProperty("clicks", "").trim();
        for (String id : clicks.isEmpty() ? new String[0] : clicks.split("[\\s,]+")) {
            click(id);
            settle();
            show("click " + id);
        }
    }

    private void launch(Intent intent) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        // An intent without an explicit component cannot be mapped to an activity class, so it is
        // only printed and the stack is left as it was.
        if (component == null) {
            System.out.println("started (not an activity of the app): " + intent);
            return;
        }
        if (!stack.isEmpty()) {
            // The old top is paused and stopped but kept, so it can be restarted when the activity
            // above it finishes.
            top().pause().stop();
        }
        // Throws ClassNotFoundException if the class is not on the test classpath, and
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        // setup drives the new activity through create, start, post-create, resume and visible
        // before it is pushed.
        stack.add(Robolectric.buildActivity(type, intent).setup());
    }

    /** Runs the main looper for a few seconds of clock, launching started activities and closing finished ones. */
    private void settle() throws ClassNotFoundException {
        // Ten rounds of one second give about ten seconds of looper clock per settle. Work posted
        // with a longer delay stays queued until a later settle.
        for (int round = 0; round < 10; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next;
            // Also drains intents started by activities that this loop itself sets up, since their
            // onCreate runs inside launch.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                launch(next);
            }
            // Walks from the top down, so removing index i leaves the indexes still to visit
            // unchanged.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    // Only the top is resumed, so only it needs pausing and stopping before
                    // destroy; a lower activity is already stopped.
                    boolean wasTop = i == stack.size() - 1;
                    ActivityController<? extends Activity> gone = stack.remove(i);
                    if (wasTop) {
                        gone.pause().stop();
                    }
                    gone.destroy();
                    // The activity now uncovered goes from stopped back to resumed. If the stack
                    // emptied, nothing is left on screen.
                    if (wasTop && !stack.isEmpty()) {
                        top().restart().resume();
                    }
                }
            }
        }
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    private Dialog topDialog() {
        // Only the most recent dialog is looked at, so a dialog still showing beneath a newer,
        // dismissed one is not found.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void click(String idName) {
        // getIdentifier returns 0 for an unknown name, which is reported as a missing view rather
        // than searched for.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        Dialog dialog = topDialog();
        // A showing dialog takes the click ahead of the activity beneath it. This needs either a
        // dialog or at least one activity on the stack, since top() on an empty stack throws
        // IndexOutOfBoundsException.
        View root = dialog != null ? dialog.getWindow().getDecorView() : top().get().getWindow().getDecorView();
        View view = id == 0 ? null : root.findViewById(id);
        if (view == null) {
            System.out.println("no view '" + idName + "' on " + screenName());
            return;
        }
        view.performClick();
    }

    private String screenName() {
        Dialog dialog = topDialog();
        // For DialogHelper's inner dialog, the helper's class is named instead of the dialog's own
        // class.
        if (dialog instanceof DialogHelper.InnerDialog) {
            return "dialog " + ((DialogHelper.InnerDialog) dialog).helper.getClass().getName();
        }
        if (dialog != null) {
            return "dialog " + dialog.getClass().getName();
        }
        return stack.isEmpty() ? "nothing" : "activity " + top().get().getClass().getName();
    }

    private void show(String what) throws Exception {
        step++;
        System.out.println("== step " + step + " (" + what + "): " + screenName());
        Dialog dialog = topDialog();
        // With nothing on screen, only the step line is printed and no picture is written.
        if (stack.isEmpty() && dialog == null) {
            return;
        }
        View root = dialog != null ? dialog.getWindow().getDecorView() : top().get().getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("   texts: " + texts);
        Toast toast = ShadowToast.getLatestToast();
        // Compared by identity with the last printed toast, because the latest toast stays the
        // same across steps until a new one is shown.
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        // A root not yet laid out has zero size, and createBitmap rejects a zero width or height,
        // so 480 by 800 is used then.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory, so pictures land under wherever the test is run from.
        File dir = new File("target/start");
        dir.mkdirs();
        File png = new File(dir, "step-" + step + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + png.getPath());
    }

    private void collectTexts(View view, List<String> texts) {
        // A hidden or gone view drops its whole subtree, even children marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Texts are gathered depth first in child order, and empty ones are skipped. Buttons and
        // edit fields are TextViews, so their texts count too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}

/*
 * Unit tests for the analytics session code. They cover lifecycle and cold-start reporting, the
 * providers that publish instant-app and session-property state, event frames and their JSON, and
 * drop rules. They also cover the thread-bound executor, error reporting from SafeRunnable, the
 * HTTP task, small lookup helpers and CursorResultCallback. Work is posted to the agent's session
 * executor, so tests call drain before asserting. seen collects what listeners and tasks record,
 * in order.
 */
package analytics.session;

import static org.junit.Assert.*;

import android.app.Activity;
import android.database.MatrixCursor;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import app.core.CursorResultCallback;
import app.core.ImageCropActivity;
import store.EventStore;
import upload.UploadScheduler;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnalyticsTest {
    /**
     * Everything recorded by listeners and tasks, in arrival order; tests compare it as a list.
     */
    private final List<Object> seen = new ArrayList<>();
    /**
     * Listener that appends each published value to seen.
     */
    private final Callback record = new Callback() {
        @Override
        public void accept(Object value) {
            seen.add(value);
        }
    };

    /**
     * Runs both before and after each test and clears the singletons and static sets these tests
     * fill, so no test depends on another's leftovers.
     */
    @Before
    @After
    public void reset() {
        EventBus.getInstance().frames.clear();
        EventReporter.getInstance().events.clear();
        ActivityLifecycleTracker.instance = null;
        ColdStartTracker.instance = null;
        SessionTracker.getInstance().listener = null;
        OrientationEvent.currentOrientation = 0;
        SessionPropertiesParamsDropRule.params.clear();
        OriginAttributeDropRule.origins.clear();
        AgentImpl.initialized.set(false);
        AgentImpl.errors.clear();
        AgentConfig.getInstance().settings.enabled = false;
        AppContextHolder.context = null;
    }

    /** Runs everything queued so far, and what those tasks queue in turn. */
    static void drain() throws Exception {
        // Each pass submits an empty task and blocks on get until that task has run. Repeating six
        // times gives tasks queued by earlier tasks their turn as well.
        for (int i = 0; i < 6; i++) {
            AgentImpl.getSession().submit(new SafeRunnable() {
                public void execute() {
                }
            }).get();
        }
    }

    static WrappedParams frame(final SessionInfoType type, BaseParams params) {
        // A WrappedParams reporting the given type, so drop rules can be fed any type with any
        // params, null included.
        return new WrappedParams(params) {
            public SessionInfoType getType() {
                return type;
            }
        };
    }

    @Test
    public void trackerReportsColdStartOnceAndFansOutInOrder() throws Exception {
        // Runs the performance task on the session executor first. It then checks that a second
        // register keeps the existing callbacks and the two built-in listeners.
        AgentImpl.getSession().submit(new AgentImpl.PerformanceTask(RuntimeEnvironment.getApplication()));
        drain();
        ActivityLifecycleTracker tracker = ActivityLifecycleTracker.getInstance();
        Object callbacks = tracker.callbacks;
        tracker.register(RuntimeEnvironment.getApplication(), null);
        assertSame(callbacks, tracker.callbacks);
        assertEquals(2, tracker.listeners.size());
        // The recording listener is appended after the built-in ones and notes how many events had
        // been reported when each call arrived.
        tracker.listeners.add(new ActivityLifecycleTracker.LifecycleListener() {
            public void onStarted(Activity a) {
                seen.add("start " + (EventReporter.getInstance().events.size()));
            }

            public void onResumed(Activity a) {
                seen.add("resume " + (EventReporter.getInstance().events.size()));
            }

            public void onStopped(Activity a) {
                seen.add("stop");
            }

            public void onBackground() {
                seen.add("background");
            }
        });
        // The first activity starts, resumes, pauses and stops; the second only starts and
        // resumes. The cold-start event is already reported by the first resume, and background
        // comes before stop. The second activity adds no event, so the count stays at 1.
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(List.of("start 0", "resume 1", "background", "stop", "start 1", "resume 1"), seen);
        // The single event carries six values, and the cold-start tracker's metrics are empty
        // after reporting.
        assertEquals("Flurry.ColdStartTime", EventReporter.getInstance().events.get(0).getKey());
        assertEquals(6, EventReporter.getInstance().events.get(0).getValue().size());
        assertTrue(ColdStartTracker.getInstance().metrics.isEmpty());
    }

    @Test
    public void instantAppProviderPublishesStateAndActivityName() throws Exception {
        SessionProvider sessions = new SessionProvider();
        InstantAppProvider provider = new InstantAppProvider(sessions);
        provider.addListener(record);
        // Without an app context the check publishes nothing; with one, it publishes a non-instant
        // state with no activity name.
        provider.checkInstantApp();
        drain();
        assertTrue(seen.isEmpty());
        AppContextHolder.context = RuntimeEnvironment.getApplication();
        provider.checkInstantApp();
        drain();
        InstantAppState state = (InstantAppState) seen.get(0);
        assertFalse(state.isInstantApp);
        assertNull(state.activityName);

        // With instantApp set, a bundle of state 2 is ignored. State 1 supplies activity_name,
        // publishes it and removes the provider's listener from the sessions, so later bundles are
        // not heard.
        provider.instantApp = true;
        Bundle extras = new Bundle();
        extras.putString("activity_name", "Main");
        sessions.publish(new StateBundle(2, extras));
        drain();
        assertNull(provider.activityName);
        sessions.publish(new StateBundle(1, extras));
        drain();
        assertEquals("Main", ((InstantAppState) seen.get(1)).activityName);
        assertFalse(sessions.listeners.contains(provider.listener));
        assertEquals(2, seen.size());
    }

    @Test
    public void sessionPropertyProviderPublishesEnabledWithCachedState() throws Exception {
        SessionEventSource events = new SessionEventSource();
        InstantAppProvider instant = new InstantAppProvider(new SessionProvider());
        SessionPropertyProvider provider = new SessionPropertyProvider(events, instant);
        provider.addListener(record);
        // Session state 1 publishes enabled with no instant-app state yet. After the instant
        // provider publishes, state 2 publishes disabled and carries that very state object.
        events.publish(new SessionStateEvent(1));
        drain();
        InstantAppState state = new InstantAppState(true, "Main");
        instant.publish(state);
        drain();
        events.publish(new SessionStateEvent(2));
        drain();
        ProviderUpdate first = (ProviderUpdate) seen.get(0);
        ProviderUpdate second = (ProviderUpdate) seen.get(1);
        assertTrue(first.enabled);
        assertNull(first.state);
        assertFalse(second.enabled);
        assertSame(state, second.state);
    }

    @Test
    public void framesGoOnEventBus() throws Exception {
        Provider<StartupEvent> appState = new Provider<>("AppStateProvider");
        // ReportConfig's app-state listener turns a startup event of previous 2 and current 1 into
        // a LAUNCH_OPTIONS frame on the bus.
        appState.addListener(new ReportConfig().appStateListener);
        appState.publish(new StartupEvent(new SessionStateEvent(2), new SessionStateEvent(1)));
        drain();
        // Of these four orientation calls, only the first 2 and the final 1 add frames, giving
        // three frames in all together with the launch frame.
        OrientationEvent.setOrientation(2);
        OrientationEvent.setOrientation(2);
        OrientationEvent.setOrientation(0);
        OrientationEvent.setOrientation(1);
        List<WrappedParams> frames = EventBus.getInstance().frames;
        assertEquals(3, frames.size());
        assertEquals(SessionInfoType.LAUNCH_OPTIONS, frames.get(0).getType());
        JSONObject json = frames.get(0).getParams().toJson();
        assertEquals(2, json.getInt("fl.app.previous.state"));
        assertEquals(1, json.getInt("fl.app.current.state"));
        assertEquals(SessionInfoType.APP_ORIENTATION, frames.get(1).getType());
        assertEquals(1, frames.get(2).getParams().toJson().getInt("fl.app.orientation"));
        // The third argument of create, 200, becomes the elapsed end time in the JSON.
        SessionIdEvent id = SessionIdEvent.create(7, 100, 200, 1);
        assertEquals(SessionInfoType.SESSION_ID, id.getType());
        assertEquals(200, id.getParams().toJson().getLong("fl.session.elapsed.end.time"));
    }

    @Test
    public void paramsJson() throws Exception {
        // A previous state of -5 is written as -1.
        JSONObject app = new AppStateParams(-5, 0).toJson();
        assertEquals(-1, app.getInt("fl.app.previous.state"));
        assertEquals(0, app.getInt("fl.app.current.state"));
        // An end time of 0 leaves the end-time key out of the JSON.
        JSONObject session = new SessionParams(3, 500, 0, 2).toJson();
        assertEquals(3, session.getLong("fl.session.id"));
        assertEquals(500, session.getLong("fl.session.elapsed.start.time"));
        assertFalse(session.has("fl.session.elapsed.end.time"));
        assertEquals(2, session.getInt("fl.session.id.current.state"));
        // Orientation -3 is written as 0, and a null time zone gives an empty object.
        assertEquals(0, new OrientationParams(-3).toJson().getInt("fl.app.orientation"));
        assertEquals(0, new TimeZoneParam(null).toJson().length());
        assertEquals("UTC", new TimeZoneParam("UTC").toJson().getString("fl.timezone.value"));
        // A change to the map after construction is not seen: brand is missing, so the device
        // properties hold only model.
        HashMap<String, String> props = new HashMap<>();
        props.put("model", "x");
        DevicePropertiesParam device = new DevicePropertiesParam(props);
        props.put("brand", "y");
        JSONObject inner = device.toJson().getJSONObject("fl.device.properties");
        assertEquals("x", inner.getString("model"));
        assertEquals(1, inner.length());
        assertEquals("v", new UserPropertyParams("n", "v").toJson().getString("fl.session.property.param.value"));
    }

    @Test
    public void dropRules() {
        SessionPropertiesParamsDropRule sessionRule = new SessionPropertiesParamsDropRule();
        // Ten distinct property names are allowed and the eleventh is refused. A name already held
        // passes with a new value, and the stored count stays at ten. reset empties the static
        // set.
        for (int i = 0; i < 10; i++) {
            assertEquals(DropRule.ALLOW, sessionRule.apply(frame(SessionInfoType.SESSION_PROPERTIES_PARAMS,
                    new UserPropertyParams("p" + i, "v"))));
        }
        assertEquals(DropRule.MAX_PARAMS_EXCEEDED, sessionRule.apply(frame(SessionInfoType.SESSION_PROPERTIES_PARAMS,
                new UserPropertyParams("p10", "v"))));
        assertEquals(DropRule.ALLOW, sessionRule.apply(frame(SessionInfoType.SESSION_PROPERTIES_PARAMS,
                new UserPropertyParams("p0", "w"))));
        assertEquals(10, SessionPropertiesParamsDropRule.params.size());
        sessionRule.reset();
        assertTrue(SessionPropertiesParamsDropRule.params.isEmpty());

        // The user-property rule allows other types even with null params and refuses an empty
        // name. It throws NullPointerException on null params of its own type.
        UserPropertyDropRule userRule = new UserPropertyDropRule();
        assertEquals(DropRule.ALLOW, userRule.apply(frame(SessionInfoType.ORIGIN_ATTRIBUTE, null)));
        assertEquals(DropRule.EMPTY_NAME, userRule.apply(frame(SessionInfoType.USER_PROPERTY, new UserPropertyData(""))));
        assertEquals(DropRule.ALLOW, userRule.apply(frame(SessionInfoType.USER_PROPERTY, new UserPropertyData("level"))));
        try {
            userRule.apply(frame(SessionInfoType.USER_PROPERTY, null));
            fail();
        } catch (NullPointerException expected) {
        }

        OriginAttributeDropRule originRule = new OriginAttributeDropRule();
        // The origin rule holds ten origins, refuses a new one and still allows one it already
        // holds. Its reset leaves the ten stored, so fresh is refused again.
        for (int i = 0; i < 10; i++) {
            assertEquals(DropRule.ALLOW, originRule.apply(frame(SessionInfoType.ORIGIN_ATTRIBUTE,
                    new OriginAttributeParams("o" + i))));
        }
        WrappedParams fresh = frame(SessionInfoType.ORIGIN_ATTRIBUTE, new OriginAttributeParams("new"));
        assertEquals(DropRule.MAX_ORIGINS_EXCEEDED, originRule.apply(fresh));
        assertEquals(DropRule.ALLOW, originRule.apply(frame(SessionInfoType.ORIGIN_ATTRIBUTE,
                new OriginAttributeParams("o3"))));
        originRule.reset();
        assertEquals(DropRule.MAX_ORIGINS_EXCEEDED, originRule.apply(fresh));
    }

    @Test
    public void threadBoundExecutorRunsInlineOnlyOnItsThread() throws Exception {
        // Inside a task on its own thread, the executor is the current one, so execute runs inline
        // before the rest of the task while submit queues behind it. The worker thread is named
        // analytics. Once the task ends no thread is bound, so execute from the test thread goes
        // to the worker instead of running inline.
        final ExecutorSelector executor = new ExecutorSelector("test");
        executor.submit(new SafeRunnable() {
            public void execute() {
                assertSame(executor, ThreadBoundExecutor.currentExecutor.get());
                executor.execute(new SafeRunnable() {
                    public void execute() {
                        seen.add("inline");
                    }
                });
                executor.submit(new SafeRunnable() {
                    public void execute() {
                        seen.add("queued");
                    }
                });
                seen.add("outer " + Thread.currentThread().getName());
            }
        }).get();
        drain();
        assertEquals(List.of("inline", "outer analytics", "queued"), seen);
        assertNull(executor.boundThread);
        executor.execute(new SafeRunnable() {
            public void execute() {
                seen.add(Thread.currentThread().getName());
            }
        });
        drain();
        assertEquals("analytics", seen.get(3));
    }

    @Test
    public void safeRunnableReportsErrorsOnlyWhenInitializedAndOnline() throws Exception {
        // run catches the thrown error instead of passing it on. Nothing is reported while the
        // agent is uninitialized, or when it is initialized without an app context. With both, one
        // error is recorded with id SafeRunnableException and the original message.
        SafeRunnable failing = new SafeRunnable() {
            public void execute() {
                throw new AssertionError("boom");
            }
        };
        failing.run();
        AgentImpl.initialized.set(true);
        failing.run();
        drain();
        assertTrue(AgentImpl.errors.isEmpty());
        AppContextHolder.context = RuntimeEnvironment.getApplication();
        failing.run();
        drain();
        assertEquals(1, AgentImpl.errors.size());
        assertEquals("SafeRunnableException", AgentImpl.errors.get(0).errorId);
        assertEquals("boom", AgentImpl.errors.get(0).error.getMessage());
    }

    @Test
    public void httpRequestTaskSendsOnlyWithUrlAndEnabled() {
        // With no url, execute only clears the timer. A url alone leaves state 0. With settings
        // enabled too, state becomes 2, the timer is cleared and the listener is a RequestTaskRef.
        HttpRequestTask task = new HttpRequestTask();
        task.timerHolder.timer = new Timer();
        task.execute();
        assertNull(task.timerHolder.timer);
        task.url = "http://localhost/";
        task.execute();
        assertEquals(0, task.state);
        AgentConfig.getInstance().settings.enabled = true;
        task.timerHolder.timer = new Timer();
        task.execute();
        assertEquals(2, task.state);
        assertNull(task.timerHolder.timer);
        assertTrue(task.listener instanceof RequestTaskRef);
    }

    @Test
    public void smallHelpers() {
        // Code 1 maps to an empty string and 3 to an AES/CBC transformation. Session event code 2
        // maps to SESSION_END, while 3 throws NullPointerException.
        assertEquals("", CipherAndEventNames.cipherTransformation(1));
        assertEquals("AES/CBC/PKCS5Padding", CipherAndEventNames.cipherTransformation(3));
        assertEquals("SESSION_END", CipherAndEventNames.sessionEventName(2));
        try {
            CipherAndEventNames.sessionEventName(3);
            fail();
        } catch (NullPointerException expected) {
        }
        // LogEntry's text ends with the message after a colon and space, then a newline.
        assertTrue(new LogEntry("hi", 0).toString().endsWith(": hi\n"));
        // accept calls the handler at once on this thread, before the next assertion runs.
        FlagHolder.INSTANCE.accept(new handlers.Handler() {
            public void handle() {
                seen.add("handled");
            }
        });
        assertEquals(List.of("handled"), seen);
        // ALT_INSTANCE yields FALSE; state 2 counts as active and 0 does not.
        assertEquals(Boolean.FALSE, FlagHolder.ALT_INSTANCE.get());
        assertTrue(FlagHolder.isActiveState(2));
        assertFalse(FlagHolder.isActiveState(0));
    }

    @Test
    public void cursorResultCallbackRoles() {
        // The same callback class serves several owners. With an activity it accepts a result, and
        // with a null owner it throws NullPointerException.
        new CursorResultCallback<>(Robolectric.buildActivity(ImageCropActivity.class).get())
                .onActivityResult(new ActivityResult(0, null));
        try {
            new CursorResultCallback<>(null).onActivityResult(new ActivityResult(0, null));
            fail();
        } catch (NullPointerException expected) {
        }
        EventStore store = new EventStore();
        // Rows of count and source are summed per source under MAX_RETRIES_REACHED/<source>: 3 + 2
        // gives 5 for a, and b makes the second key; apply returns null.
        MatrixCursor rows = new MatrixCursor(new String[] {"count", "source"});
        rows.addRow(new Object[] {3, "a"});
        rows.addRow(new Object[] {2, "a"});
        rows.addRow(new Object[] {1, "b"});
        assertNull(new CursorResultCallback<>(store).apply(rows));
        assertEquals(Integer.valueOf(5), store.dropped.get("MAX_RETRIES_REACHED/a"));
        assertEquals(2, store.dropped.size());
        // With an UploadScheduler as owner, execute empties the store's dropped counts.
        new CursorResultCallback<>(new UploadScheduler(store)).execute();
        assertTrue(store.dropped.isEmpty());
    }
}

/*
 * Runs the app's onCreate on a cleared analytics state and checks that it sets up the agent,
 * lifecycle tracking, providers and logging. A second onCreate must reuse what the first set up
 * rather than add to it.
 */
package analytics.session;

import static org.junit.Assert.*;

import android.app.Application;
import android.util.Log;

import androidx.appcompat.widget.AnalyticsSettings;

import f6.AnalyticsHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adloader.AdsTest;
import logging.Logger;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsAppStartTest {
    @After
    public void tearDown() {
        AdsTest.reset();
    }

    @Test
    public void appStartSetsUpAgentOnce() throws Exception {
        // Statics outlive one test's App, so this start begins from a clean state.
        Application app = RuntimeEnvironment.getApplication();
        // Drains first, so tasks left by the app Robolectric already started finish before their
        // state is cleared.
        AnalyticsTest.drain();
        ProviderHolder holder = ProviderHolder.getInstance();
        // Each value set here is the opposite of what start-up writes, so the checks below show
        // that start-up wrote it.
        AgentImpl.initialized.set(false);
        ActivityLifecycleTracker.instance = null;
        AnalyticsHolder.instance = null;
        holder.sessionPropertyProvider.instantAppState = null;
        holder.locationProvider.reportEnabled = true;
        holder.crashProvider.captureExceptions = false;
        Logger.enabled = true;
        Logger.level = Log.VERBOSE;
        AnalyticsSettings.getInstance().s = null;
        app.onCreate();
        // Start-up work is queued on the analytics executor, so the queue is drained before
        // checking.
        AnalyticsTest.drain();
        assertNotNull(AnalyticsHolder.instance);
        assertSame(AnalyticsHolder.instance, AppAnalytics.analytics);
        assertTrue(AgentImpl.initialized.get());
        assertNotNull(ActivityLifecycleTracker.getInstance().callbacks);
        assertTrue(holder.appStateProvider.listeners.contains(ReportConfig.instance.appStateListener));
        // All 15 providers counted by countWired must have at least one listener.
        assertEquals(15, countWired(holder));
        assertNotNull(holder.sessionPropertyProvider.instantAppState);
        assertFalse(holder.sessionPropertyProvider.instantAppState.isInstantApp);
        assertFalse(holder.locationProvider.reportEnabled);
        assertTrue(holder.crashProvider.captureExceptions);
        assertFalse(Logger.enabled);
        assertEquals(Log.WARN, Logger.level);
        assertEquals("YOUR_FLURRY_API_KEY", AnalyticsSettings.getInstance().s);

        // A second onCreate must keep the same pending-callbacks object and leave exactly one
        // app-state listener, the one from ReportConfig.
        Object callbacks = AgentImpl.getSession().pendingCallbacks;
        app.onCreate();
        AnalyticsTest.drain();
        assertSame(callbacks, AgentImpl.getSession().pendingCallbacks);
        assertSame(ReportConfig.instance.appStateListener, holder.appStateProvider.listeners.iterator().next());
        assertEquals(1, holder.appStateProvider.listeners.size());
    }

    /**
     * Counts how many of the fifteen listed providers have a non-empty listener set; 15 means
     * every one is wired.
     */
    private static int countWired(ProviderHolder h) {
        int wired = 0;
        for (Provider p : new Provider[] {h.locationProvider, h.sessionProvider, h.sessionEventSource,
                h.appStateProvider, h.sessionPropertyProvider, h.crashProvider, h.consentProvider, h.h,
                h.instantAppProvider, h.j, h.k, h.l, h.n, h.o, h.p}) {
            wired += p.listeners.isEmpty() ? 0 : 1;
        }
        return wired;
    }
}

package analytics.session;

import static org.junit.Assert.*;

import android.app.Application;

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
        AnalyticsTest.drain();
        h7_2 holder = h7_2.a();
        AgentImpl.initialized.set(false);
        ActivityLifecycleTracker.instance = null;
        AnalyticsHolder.instance = null;
        holder.e.instantAppState = null;
        holder.a.B = true;
        holder.f.C = false;
        Logger.enabled = true;
        Logger.level = 2;
        AnalyticsSettings.getInstance().s = null;
        app.onCreate();
        AnalyticsTest.drain();
        assertNotNull(AnalyticsHolder.instance);
        assertSame(AnalyticsHolder.instance, b2_2.analytics);
        assertTrue(AgentImpl.initialized.get());
        assertNotNull(ActivityLifecycleTracker.getInstance().callbacks);
        assertTrue(holder.d.listeners.contains(g5_2.p.f));
        assertEquals(15, countWired(holder));
        assertNotNull(holder.e.instantAppState);
        assertFalse(holder.e.instantAppState.isInstantApp);
        assertFalse(holder.a.B);
        assertTrue(holder.f.C);
        assertFalse(Logger.enabled);
        assertEquals(5, Logger.level);
        assertEquals("YOUR_FLURRY_API_KEY", AnalyticsSettings.getInstance().s);

        Object callbacks = AgentImpl.getSession().A;
        app.onCreate();
        AnalyticsTest.drain();
        assertSame(callbacks, AgentImpl.getSession().A);
        assertSame(g5_2.p.f, holder.d.listeners.iterator().next());
        assertEquals(1, holder.d.listeners.size());
    }

    private static int countWired(h7_2 h) {
        int wired = 0;
        for (Provider p : new Provider[] {h.a, h.b, h.c, h.d, h.e, h.f, h.g, h.h, h.i, h.j, h.k, h.l, h.n, h.o, h.p}) {
            wired += p.listeners.isEmpty() ? 0 : 1;
        }
        return wired;
    }
}

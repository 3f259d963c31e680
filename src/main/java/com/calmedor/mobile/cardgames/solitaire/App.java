/*
 * Builds the process-wide services at startup, after the base class's onCreate. It creates one
 * shared Firebase Analytics instance and passes it to AppAnalytics. In the main process only, it
 * starts the analytics agent, wires ReportConfig's listeners into the ProviderHolder sources, and
 * queues the agent's setup tasks. It builds one HTTP client that trusts the platform's default
 * certificate store and publishes it, with a main-looper handler, through AppGlobals. Last, it
 * opens the subscription preferences, starts the ad initializer when those preferences allow it,
 * and fills the game globals.
 */
package com.calmedor.mobile.cardgames.solitaire;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.AnalyticsSettings;

import f6.AnalyticsHolder;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import adloader.AdManager;
import app.core.AppGlobals;
import app.core.ClientHolder;
import app.core.CoreApplication;
import app.game.GameGlobals;
import app.game.SubscriptionPrefs;
import app.data.Preferences;
import process.ProcessChecker;

import app.AppContextHolder;

import analytics.session.AppAnalytics;
import analytics.session.AgentImpl;
import logging.Logger;
import analytics.session.ReportConfig;
import analytics.session.ProviderHolder;
import analytics.session.PreInitHook;
import analytics.session.LocationProvider;
import analytics.session.FlushTask;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import net.soltezo.HttpClient;

public final class App extends CoreApplication {
    @Override
    public final void onCreate() {
        super.onCreate();

        FirebaseAnalytics analytics;
        // Double-checked locking: the outer test skips the lock once the instance exists. The
        // inner test stops two threads that both passed the outer test from creating it twice.
        if (AnalyticsHolder.instance == null) {
            synchronized (AnalyticsHolder.LOCK) {
                if (AnalyticsHolder.instance == null) {
                    FirebaseApp firebaseApp = FirebaseApp.getInstance();
                    firebaseApp.checkNotDeleted();
                    AnalyticsHolder.instance = FirebaseAnalytics.getInstance(firebaseApp.applicationContext);
                }
            }
        }

        analytics = AnalyticsHolder.instance;
        AppAnalytics.set(analytics);

        // This one list becomes the agent's pendingCallbacks and is also passed to InitTask, so
        // both hold the same list. It starts empty.
        ArrayList pendingCallbacks = new ArrayList<>();

        // Other processes skip the analytics agent entirely and go straight to the HTTP client
        // setup.
        if (ProcessChecker.isMainProcess()) {
            String flurryApiKey = "YOUR_FLURRY_API_KEY";
            // An empty key stops startup with IllegalArgumentException before any agent state is
            // touched.
            if (TextUtils.isEmpty(flurryApiKey)) {
                throw new IllegalArgumentException("API key not specified");
            }

            AppContextHolder.context = this.getApplicationContext();
            AnalyticsSettings settings = AnalyticsSettings.getInstance();
            settings.apiKey = flurryApiKey;

            AgentImpl agentCore = AgentImpl.getSession();
            // initialized turns true only after every setup task below has been submitted. A
            // repeat call in the same process after that just logs and returns.
            if (AgentImpl.initialized.get()) {
                Logger.log(Log.VERBOSE, "FlurryAgentImpl", "Invalid call to Init. Flurry is already initialized");
            } else {
                Logger.log(Log.VERBOSE, "FlurryAgentImpl", "Initializing Flurry SDK");
                if (AgentImpl.initialized.get()) {
                    Logger.log(Log.VERBOSE, "FlurryAgentImpl", "Overridden call to register. Flurry is already initialized");
                }

                // pendingCallbacks is stored on the agent before InitTask is queued, and
                // PreInitHook runs between the two.
                agentCore.pendingCallbacks = pendingCallbacks;
                PreInitHook.run();
                agentCore.submit(new AgentImpl.InitTask(this, pendingCallbacks));

                ReportConfig reportConfig;
                // ReportConfig is created lazily under its class lock, so concurrent callers share
                // a single instance.
                synchronized (ReportConfig.class) {
                    if (ReportConfig.instance == null) {
                        ReportConfig.instance = new ReportConfig();
                    }
                    reportConfig = ReportConfig.instance;
                }

                ProviderHolder sessionHolder = ProviderHolder.getInstance();
                // Registers each of ReportConfig's listeners with its ProviderHolder source. The
                // whole wiring is skipped when getInstance returns null.
                if (sessionHolder != null) {
                    sessionHolder.locationProvider.addListener(reportConfig.g);
                    sessionHolder.sessionProvider.addListener(reportConfig.h);
                    sessionHolder.sessionEventSource.addListener(reportConfig.e);
                    sessionHolder.appStateProvider.addListener(reportConfig.appStateListener);
                    sessionHolder.sessionPropertyProvider.addListener(reportConfig.k);
                    sessionHolder.crashProvider.addListener(reportConfig.c);
                    sessionHolder.consentProvider.addListener(reportConfig.d);
                    sessionHolder.h.addListener(reportConfig.j);
                    sessionHolder.instantAppProvider.addListener(reportConfig.a);
                    sessionHolder.j.addListener(reportConfig.i);
                    sessionHolder.k.addListener(reportConfig.b);
                    sessionHolder.l.addListener(reportConfig.l);
                    sessionHolder.n.addListener(reportConfig.m);
                    sessionHolder.o.addListener(reportConfig.n);
                    sessionHolder.p.addListener(reportConfig.o);
                }

                settings = AnalyticsSettings.getInstance();
                // When settings.s is empty it takes the API key's value. An existing value is
                // kept.
                if (TextUtils.isEmpty(settings.s)) {
                    settings.s = settings.apiKey;
                }

                ProviderHolder.getInstance().instantAppProvider.checkInstantApp();
                LocationProvider locationProvider = ProviderHolder.getInstance().locationProvider;
                // Location reporting is switched off, and the warning is logged on every
                // initialization that reaches this point.
                locationProvider.reportEnabled = false;
                Logger.log(Log.WARN, "LocationProvider", "Location analytics report is disabled, please enable it to improve your Flurry analytics metrics.");

                FlushTask flushTask = new FlushTask(locationProvider);
                locationProvider.submit(flushTask);
                ProviderHolder.getInstance().crashProvider.captureExceptions = true;
                // Logging is disabled, and its level is set to WARN for when it is re-enabled.
                Logger.enabled = false;
                Logger.level = Log.WARN;

                // The remaining agent tasks are queued after configuration, and the initialized
                // flag is set only after them.
                agentCore.submit(new AgentImpl.SessionTimeoutTask());
                agentCore.submit(new AgentImpl.BackgroundSessionTask());
                agentCore.submit(new AgentImpl.PerformanceTask(this));
                agentCore.submit(new AgentImpl.PinningTask());
                AgentImpl.initialized.set(true);
            }
        }

        // Runs once per process. An HTTP client already in ClientHolder is reused instead of being
        // rebuilt.
        if (AppGlobals.client == null) {
            AppGlobals.app = this;

            if (ClientHolder.client == null) {
                try {
                    TrustManagerFactory trustManagerFactory =
                            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    // A null KeyStore makes the factory use the platform's default trusted
                    // certificates.
                    trustManagerFactory.init((KeyStore) null);
                    X509TrustManager trustManager = null;
                    // The first X509TrustManager is taken. If there is none, the
                    // IllegalStateException is caught below and rethrown wrapped.
                    for (TrustManager candidate : trustManagerFactory.getTrustManagers()) {
                        if (candidate instanceof X509TrustManager) {
                            trustManager = (X509TrustManager) candidate;
                            break;
                        }
                    }
                    if (trustManager == null) {
                        throw new IllegalStateException("No X509TrustManager available");
                    }
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    // The null key managers mean no client certificate is offered. The context
                    // trusts only the manager chosen above.
                    sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
                    SSLSocketFactory socketFactory = sslContext.getSocketFactory();

                    HttpClient.Builder builder = new HttpClient.Builder();
                    builder.sslSocketFactory(socketFactory, trustManager);

                    // The same y7.DefaultTimeout value is used for connect, read and write.
                    builder.connectTimeoutMillis = y7.DefaultTimeout.millis();
                    builder.readTimeoutMillis = y7.DefaultTimeout.millis();
                    builder.writeTimeoutMillis = y7.DefaultTimeout.millis();
                    ClientHolder.client = new HttpClient(builder);
                } catch (Exception e) {
                    // Any failure in building the client is rethrown unchecked, which aborts
                    // application startup.
                    throw new RuntimeException(e);
                }
            }

            AppGlobals.client = ClientHolder.client;
            AppGlobals.handler = new Handler(AppGlobals.app.getMainLooper());
        }

        // Mode 0 opens the "pelrano_poker" preferences privately to this app.
        SubscriptionPrefs.prefs = this.getSharedPreferences("pelrano_poker", 0);
        // Reads the preferences assigned just before, so that assignment must come first.
        if (SubscriptionPrefs.isOpenIdEnabled()) {
            AdManager.initializer.initialize(this);
        }

        // Each game global is filled only when unset, so existing objects are kept.
        if (GameGlobals.cardDeckFactory.resources == null) {
            GameGlobals.cardDeckFactory.resources = this.getResources();
        }
        if (GameGlobals.stockHolder == null) {
            GameGlobals.stockHolder = new Preferences(this);
        }
    }
}

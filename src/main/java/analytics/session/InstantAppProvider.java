/*
 * Detects whether the app runs as an instant app and publishes an InstantAppState to its
 * listeners. The constructor subscribes an ActivityStateListener to the session provider.
 * checkInstantApp queues detection on this provider's own queue. publishState runs after detection
 * and again when an ActivityNameUpdate sets the activity name.
 */
package analytics.session;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.instantapps.InstantApps;

import app.AppContextHolder;

public final class InstantAppProvider extends Provider<InstantAppState> {
    public static void publishState(InstantAppProvider owner) {
        // An instant app is only reported once its activity name is known.
        if (owner.instantApp && (TextUtils.isEmpty(null) ? owner.activityName : null) == null) {
            return;
        }
        boolean instant = owner.instantApp;
        // In the same way this gives the activity name for an instant app and null otherwise; a
        // non-instant app publishes (false, null).
        String activityName = (owner.instantApp && owner.instantApp && TextUtils.isEmpty(null)) ? owner.activityName : null;
        InstantAppState state = new InstantAppState(instant, activityName);
        owner.publish(state);
    }

    public boolean instantApp;
    /**
     * Set by ActivityNameUpdate; stays null until a bundle with a matching state arrives.
     */
    public String activityName;
    public SessionProvider sessionProvider;
    public ActivityStateListener listener;

    public InstantAppProvider(SessionProvider provider) {
        super("InstantAppProvider");
        // The listener has to exist before it is registered on the session provider a few lines
        // below.
        this.listener = new ActivityStateListener(this);
        this.sessionProvider = provider;
        InstantAppProvider appProvider = this;
        ActivityStateListener listener = appProvider.listener;
        SessionProvider sessionProvider = appProvider.sessionProvider;
        sessionProvider.addListener(listener);
    }

    public final void checkInstantApp() {
        SafeRunnable runnable = new SafeRunnable() {
            @Override
            public final void execute() {
                Context context = AppContextHolder.context;
                // Without an application context, no detection runs and nothing is published.
                if (context == null) {
                    return;
                }
                try {
                    // Checking for the class first means that, when the instant apps library is
                    // absent, detection is skipped and instantApp stays false.
                    Class.forName("com.google.android.instantapps.InstantApps");
                    instantApp = InstantApps.isInstantApp(context);
                    String s = String.valueOf(instantApp);
                } catch (ClassNotFoundException ignored) {
                }
                // Publishes even when detection was skipped, so listeners still receive a
                // non-instant state.
                InstantAppProvider.publishState(InstantAppProvider.this);
            }
        };
        submit(runnable);
    }
}

/*
 * Installs one set of activity lifecycle callbacks on the application and passes started, resumed,
 * paused and stopped events to a shared list of listeners. A single lazily created instance holds
 * that list. register first seeds the cold-start and session trackers, then adds their listeners
 * to the list, and registers the callbacks last. Once callbacks is set, later register calls
 * return at once. Code that adds to the list synchronizes on the list object itself.
 */
package analytics.session;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityLifecycleTracker {

   /**
    * Created on first getInstance call; that method is synchronized, so concurrent first calls
    * still produce one shared instance.
    */
   public static ActivityLifecycleTracker instance;
   /**
    * Holds LifecycleListener objects in the order they were added, which is the order the
    * callbacks notify them.
    */
   public final ArrayList listeners = new ArrayList();
   /**
    * Stays null until register succeeds, and then works as the guard that makes later register
    * calls return early.
    */
   public Application.ActivityLifecycleCallbacks callbacks;

   public static synchronized ActivityLifecycleTracker getInstance() {
      if (instance == null) {
         instance = new ActivityLifecycleTracker();
      }
      return instance;
   }

   /**
    * Returns with no effect when already registered, when context is null, or when its application
    * context is not an Application.
    */
   public final void register(Context context, Cursor cursor) {
      if (callbacks != null) {
         return;
      }
      if (context == null) {
         return;
      }
      Context applicationContext = context.getApplicationContext();

      if (!(applicationContext instanceof Application)) {
         return;
      }

      Application app = (Application) applicationContext;
      // Cold-start baselines are captured only when the caller passes the Application itself; an
      // Activity context skips straight to session setup.
      if (context instanceof Application) {
         ColdStartTracker coldStartTracker = ColdStartTracker.getInstance();
         // A non-null launchMetrics means the baselines were already taken, so only the first
         // qualifying call seeds them.
         if (coldStartTracker.launchMetrics == null) {
            // Baselines come from the cursor when given, otherwise from the current process state
            if (cursor != null) {
               // The cursor must have a first row holding start time, used heap and device memory
               // in columns 0, 1 and 2; it is closed after reading.
               cursor.moveToFirst();
               coldStartTracker.startTime = cursor.getLong(0);
               coldStartTracker.usedMemoryBaseline = cursor.getLong(1);
               coldStartTracker.totalMemoryBaseline = cursor.getLong(2);
               cursor.close();
            } else {
               Runtime rt = Runtime.getRuntime();
               ActivityManager.MemoryInfo memInfo = MemoryInfoProvider.getMemoryInfo(applicationContext);
               // startNanos is fixed when ColdStartTracker is first loaded, so launch time is
               // measured from then rather than from this call.
               coldStartTracker.startTime = ColdStartTracker.startNanos;
               // Heap in use is totalMemory minus freeMemory, and device use is totalMem minus
               // availMem; recordMemory later subtracts these baselines.
               coldStartTracker.usedMemoryBaseline = rt.totalMemory() - rt.freeMemory();
               coldStartTracker.totalMemoryBaseline = memInfo.totalMem - memInfo.availMem;
            }
            coldStartTracker.launchMetrics = new LaunchMetricsListener(coldStartTracker);
            ActivityLifecycleTracker tracker = ActivityLifecycleTracker.getInstance();
            LaunchMetricsListener launchMetrics = coldStartTracker.launchMetrics;
            synchronized (tracker.listeners) {
               tracker.listeners.add(launchMetrics);
            }
         }
      }
      // Session start and last event get the same reading, so the first measured gap starts at
      // zero.
      SessionTracker sessionTracker = SessionTracker.getInstance();
      if (sessionTracker.listener == null) {
         sessionTracker.sessionStartNanos = sessionTracker.lastEventNanos = System.nanoTime();
         sessionTracker.listener = new SessionStartListener(sessionTracker);
         ActivityLifecycleTracker tracker = ActivityLifecycleTracker.getInstance();
         SessionStartListener sessionListener = sessionTracker.listener;
         synchronized (tracker.listeners) {
            tracker.listeners.add(sessionListener);
         }
      }
      // When both were added above, the cold-start listener sits before the session listener and
      // is notified first for each event.
      callbacks = new Application.ActivityLifecycleCallbacks() {

         @Override
         public void onActivityStarted(Activity activity) {
            activity.toString();
            Iterator listeners = ActivityLifecycleTracker.this.listeners.iterator();

            while (listeners.hasNext()) {
               LifecycleListener listener = (LifecycleListener) listeners.next();
               listener.onStarted(activity);
            }
         }

         @Override
         public void onActivityResumed(Activity activity) {
            activity.toString();
            Iterator listeners = ActivityLifecycleTracker.this.listeners.iterator();

            while (listeners.hasNext()) {
               LifecycleListener listener = (LifecycleListener) listeners.next();
               listener.onResumed(activity);
            }
         }

         // Created, destroyed and save-state events are not forwarded to listeners.
         @Override
         public void onActivityDestroyed(Activity activity) {
         }

         @Override
         public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
         }

         // A pause is reported as onBackground, which receives no activity.
         @Override
         public void onActivityPaused(Activity activity) {
            activity.toString();
            Iterator listeners = ActivityLifecycleTracker.this.listeners.iterator();

            while (listeners.hasNext()) {
               LifecycleListener listener = (LifecycleListener) listeners.next();
               listener.onBackground();
            }
         }

         @Override
         public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
         }

         @Override
         public void onActivityStopped(Activity activity) {
            activity.toString();
            Iterator listeners = ActivityLifecycleTracker.this.listeners.iterator();

            while (listeners.hasNext()) {
               LifecycleListener listener = (LifecycleListener) listeners.next();
               listener.onStopped(activity);
            }
         }

      };
      // Registered only after the listeners are in the list, so the first event reaches them.
      app.registerActivityLifecycleCallbacks(callbacks);
   }

   /**
    * Receivers for the forwarded lifecycle events; each must be added to the instance list to be
    * called.
    */
   public interface LifecycleListener {

      void onStarted(Activity activity);

      void onResumed(Activity activity);

      void onStopped(Activity activity);

      void onBackground();
   }

}

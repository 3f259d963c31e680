/*
 * Keeps cold-start baselines in a lazily created singleton: a start time plus two memory readings.
 * Launch measurements are stored relative to those baselines as strings in a map. recordMemory
 * writes the elapsed milliseconds and the memory growth under keys the caller chooses.
 * reportColdStart sends the whole map as one event and then empties it.
 */
package analytics.session;

import android.app.ActivityManager;
import android.content.Context;

import java.util.HashMap;

public final class ColdStartTracker {

   public static ColdStartTracker instance;
   /**
    * Set when the class is loaded, and used as the default launch start time.
    */
   public static long startNanos = System.nanoTime();
   public boolean reported = false;
   public boolean started = false;
   public long startTime;
   public long usedMemoryBaseline;
   public long totalMemoryBaseline;
   public LaunchMetricsListener launchMetrics;
   public HashMap metrics = new HashMap();

   public static synchronized ColdStartTracker getInstance() {
      if (instance == null) {
         instance = new ColdStartTracker();
      }
      return instance;
   }

   public static void recordMemory(ColdStartTracker tracker, Context context, String timeKey, String usedMemKey,
                                   String totalMemKey) {
      // Nanoseconds are converted to whole milliseconds, for example 250,400,000 ns becomes 250.4
      // and then 250.
      long time = (long) ((double) (System.nanoTime() - tracker.startTime) / 1000000d);
      Runtime rt = Runtime.getRuntime();
      long usedMemBytes = (rt.totalMemory() - rt.freeMemory()) - tracker.usedMemoryBaseline;
      // Clamped to zero if heap use has fallen below its baseline.
      usedMemBytes = usedMemBytes < 0 ? 0 : usedMemBytes;
      ActivityManager.MemoryInfo memInfo = MemoryInfoProvider.getMemoryInfo(context);
      long totalMemBytes = (memInfo.totalMem - memInfo.availMem) - tracker.totalMemoryBaseline;
      totalMemBytes = totalMemBytes < 0 ? 0 : totalMemBytes;
      // Reusing a key overwrites the earlier reading.
      tracker.metrics.put(timeKey, Long.toString(time));
      tracker.metrics.put(usedMemKey, Long.toString(usedMemBytes));
      tracker.metrics.put(totalMemKey, Long.toString(totalMemBytes));
   }

   public final synchronized void reportColdStart() {
      // Nothing is logged for an empty map, so a second report after clearing does nothing.
      if (metrics.isEmpty()) {
         return;
      }
      EventReporter.getInstance().logEvent("Flurry.ColdStartTime", metrics);
      metrics.clear();
   }

}

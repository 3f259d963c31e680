/*
 * Reads the device memory snapshot through the system ActivityManager.
 */
package analytics.session;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryInfoProvider {
    private MemoryInfoProvider() {
    }

    /**
     * The device memory state; empty when there is no activity service.
     */
    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        // The MemoryInfo is created before the service lookup. When getSystemService returns null,
        // a result is still returned, holding the class's default field values, instead of
        // throwing.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            manager.getMemoryInfo(memoryInfo);
        }
        return memoryInfo;
    }
}

/*
 * Decides whether code runs in the app's main process from the process name, taken from
 * Application.getProcessName on API 28 and later and otherwise from the first field of
 * /proc/self/cmdline.
 */
package process;

import android.app.Application;
import android.os.Build;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class ProcessChecker {
    private ProcessChecker() {
    }

    /**
     * True in the app's main process, whose name has no ':' suffix, or when the name is unknown.
     */
    public static boolean isMainProcess() {
        String processName = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : readCmdline();
        // Worked: app is main, app:push is not; a null name also counts as main.
        return processName == null || processName.indexOf(':') < 0;
    }

    private static String readCmdline() {
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            // At most 256 bytes are read, in a single read call.
            byte[] buffer = new byte[256];
            int length = in.read(buffer);
            int end = 0;
            // cmdline separates its fields with NUL bytes, so the name ends at the first 0; a read
            // returning -1 leaves end at 0 and yields null.
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return end > 0 ? new String(buffer, 0, end, StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }
}

// Bridge for R8's name of androidx.tracing's Trace as `startup/StartupManager.java` calls it: `isEnabled()` hands on to
// Trace.isEnabled(); `truncatedName` is the library's private label truncation (section names at most 127 chars).
package tracing;

import androidx.tracing.Trace;

public final class TraceHelper {
    private TraceHelper() {
    }

    public static boolean isEnabled() {
        return Trace.isEnabled();
    }

    public static String truncatedName(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }
}

// Stands in for the library's precondition-failure helper under the name `app/ui/screens/FontResolutionAction.java`
// gives it (R8 merged it into this class): the message is logged as a warning before the caller throws.
package app.errors;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void warn(String message) {
        Log.w("RalteZo", message);
    }
}

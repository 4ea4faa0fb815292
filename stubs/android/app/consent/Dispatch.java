// Stand-in for a User Messaging Platform (consent SDK) internal that the app's inlined privacy-options
// flow (app/background/ConsentFormAction.kt) reaches under this name; no registry serves the SDK.
// The main-thread handler consent results are posted on, and the check that a call is made there.
package app.consent;

import android.os.Handler;
import android.os.Looper;

public final class Dispatch {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private Dispatch() {}

    public static void ensureMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}

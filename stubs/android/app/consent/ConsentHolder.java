// Stand-in for a User Messaging Platform (consent SDK) internal that the app's inlined privacy-options
// flow (app/background/ConsentFormAction.kt) reaches under this name; no registry serves the SDK.
// One per application: the consent information, the consent form and the executor their requests
// run on, each made on first use.
package app.consent;

import android.content.Context;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ConsentHolder {
    private static ConsentHolder current;

    private final Context appContext;
    public final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    public final Object informationProvider = new LazyProvider(() -> new ConsentInformation(this));
    public final Object formProvider = new LazyProvider(() -> new ConsentForm(backgroundExecutor));

    private ConsentHolder(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized ConsentHolder of(Context context) {
        Context appContext = context.getApplicationContext();
        if (current == null || current.appContext != appContext) {
            current = new ConsentHolder(appContext);
        }
        return current;
    }
}

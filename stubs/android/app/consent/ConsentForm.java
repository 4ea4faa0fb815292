// Stand-in for a User Messaging Platform (consent SDK) internal that the app's inlined privacy-options
// flow (app/background/ConsentFormAction.kt) reaches under this name; no registry serves the SDK.
// The consent form slot: a loaded form (never, with no consent server) and the executor its work
// runs on.
package app.consent;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentForm {
    public final AtomicReference<Object> formReference = new AtomicReference<>();
    public final Executor executor;

    ConsentForm(Executor executor) {
        this.executor = executor;
    }
}

// Stand-in for a User Messaging Platform (consent SDK) internal that the app's inlined privacy-options
// flow (app/background/ConsentFormAction.kt) reaches under this name; no registry serves the SDK.
// Makes its value on the first get() and hands out the same one afterwards.
package app.consent;

import java.util.function.Supplier;

public final class LazyProvider {
    private final Supplier<Object> factory;
    private Object value;

    public LazyProvider(Supplier<Object> factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (value == null) {
            value = factory.get();
        }
        return value;
    }
}

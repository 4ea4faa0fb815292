// Stand-in for Play services measurement's event dispatcher (served by no registry), which
// app/lifecycle/ActivityCallbackBridge.java hands each activity lifecycle event to: it runs each dispatched event
// (ActivityBundleEvent, ActivityStateEvent) on the dispatcher's thread.
package app.lifecycle;

import java.util.concurrent.Executor;

public final class EventDispatcher {
    private final Executor executor;

    public EventDispatcher(Executor executor) {
        this.executor = executor;
    }

    public void dispatch(Runnable event) {
        executor.execute(event);
    }
}

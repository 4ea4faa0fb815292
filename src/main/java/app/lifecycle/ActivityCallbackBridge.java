/*
 * Listens for Application activity lifecycle callbacks and turns each one into an event for the
 * single dispatcher. Activity creation and state saving use ActivityBundleEvent, and the five
 * state changes use ActivityStateEvent with a numeric code. Saving state is the only callback that
 * waits for a reply: it hands a BundleResultHolder to the event and waits a bounded time for a
 * bundle.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Forwards activity lifecycle callbacks to the dispatcher as events.
 */
public final class ActivityCallbackBridge implements Application.ActivityLifecycleCallbacks {

    public final EventDispatcher dispatcher;

    public ActivityCallbackBridge(EventDispatcher d) {
        this.dispatcher = d;
    }

    @Override public final void onActivityCreated(Activity a, Bundle b) {
        // Here the bundle is passed before the activity. The save callback instead passes the
        // activity followed by a holder, using a different ActivityBundleEvent constructor.
        dispatcher.dispatch(new ActivityBundleEvent(this, b, a));
    }

    // State event codes: 0 started, 1 resumed, 2 paused, 3 stopped, 4 destroyed.
    @Override public final void onActivityDestroyed(Activity a) {
        dispatcher.dispatch(new ActivityStateEvent(this, a, 4));
    }

    @Override public final void onActivityPaused(Activity a) {
        dispatcher.dispatch(new ActivityStateEvent(this, a, 2));
    }

    @Override public final void onActivityResumed(Activity a) {
        dispatcher.dispatch(new ActivityStateEvent(this, a, 1));
    }

    @Override public final void onActivitySaveInstanceState(Activity a, Bundle b) {
        var holder = new BundleResultHolder();
        dispatcher.dispatch(new ActivityBundleEvent(this, a, holder));
        // Waits with a bound of 50 for a listener to fill the holder. If it returns null, nothing
        // is added to the outgoing state.
        Bundle saved = holder.awaitBundle(50L);
        if (saved != null) {
            // putAll copies every returned entry into the outgoing Bundle, replacing any existing
            // values under the same keys.
            b.putAll(saved);
        }
    }

    @Override public final void onActivityStarted(Activity a) {
        dispatcher.dispatch(new ActivityStateEvent(this, a, 0));
    }

    @Override public final void onActivityStopped(Activity a) {
        dispatcher.dispatch(new ActivityStateEvent(this, a, 3));
    }
}

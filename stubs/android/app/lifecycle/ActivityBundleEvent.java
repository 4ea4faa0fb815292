// Stand-in for Play services measurement's activity bundle events (served by no registry), built by
// app/lifecycle/ActivityCallbackBridge.java: an activity created with its saved state, or an activity saving its
// state, whose outgoing bundle the holder waits for. The measurement service is not rebuilt and keeps no state of
// its own, so a save answers an empty bundle.
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityBundleEvent implements Runnable {
    public final ActivityCallbackBridge bridge;
    public final Activity activity;
    public final Bundle savedState;
    public final BundleResultHolder holder;

    public ActivityBundleEvent(ActivityCallbackBridge bridge, Bundle savedState, Activity activity) {
        this.bridge = bridge;
        this.activity = activity;
        this.savedState = savedState;
        this.holder = null;
    }

    public ActivityBundleEvent(ActivityCallbackBridge bridge, Activity activity, BundleResultHolder holder) {
        this.bridge = bridge;
        this.activity = activity;
        this.savedState = null;
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder != null) {
            holder.set(new Bundle());
        }
    }
}

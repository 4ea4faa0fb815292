// Stand-in for Play services measurement's activity state event (served by no registry), built by
// app/lifecycle/ActivityCallbackBridge.java: which activity changed to which state (0 started, 1 resumed,
// 2 paused, 3 stopped, 4 destroyed). The measurement service is not rebuilt, so running it records nothing.
package app.lifecycle;

import android.app.Activity;

public final class ActivityStateEvent implements Runnable {
    public final ActivityCallbackBridge bridge;
    public final Activity activity;
    public final int state;

    public ActivityStateEvent(ActivityCallbackBridge bridge, Activity activity, int state) {
        this.bridge = bridge;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void run() {
    }
}

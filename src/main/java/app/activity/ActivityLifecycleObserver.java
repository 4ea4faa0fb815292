/*
 * Reacts to lifecycle events of a HostActivity, and the kind field picks one of two behaviours.
 * Kind 0 cancels pending input events on the window's decor view when the activity stops. Any
 * other kind tears down per-activity state on destroy. It clears the context holder, clears the
 * store unless the activity is only being recreated for a configuration change, and detaches the
 * draw reporter from the decor view.
 */
package app.activity;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    public final HostActivity activity;

    public ActivityLifecycleObserver(HostActivity hostActivity, int kind) {
        this.kind = kind;
        this.activity = hostActivity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0: {
                Activity hostActivity = this.activity;
                // peekDecorView returns null when the decor view was never created, so these null
                // checks avoid creating it just to cancel input.
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = hostActivity.getWindow();
                    if (window != null) {
                        View view = window.peekDecorView();
                        if (view != null) {
                            view.cancelPendingInputEvents();
                        }
                    }
                }
                break;
            }
            default: {
                HostActivity hostActivity = this.activity;
                if (event == Lifecycle.Event.ON_DESTROY) {
                    hostActivity.contextHolder.context = null;
                    // On a configuration change the activity is recreated and the store is kept
                    // for the new instance, so it is cleared only on a real finish.
                    if (!hostActivity.isChangingConfigurations()) {
                        hostActivity.getStore().clear();
                    }
                    HostActivity.DrawReporter categoryEntity = hostActivity.drawReporter;
                    Activity reporterActivity = categoryEntity.activity;
                    // Both the posted callback and the draw listener are removed, so the reporter,
                    // which keeps a reference to the activity, is not run after destroy.
                    reporterActivity.getWindow().getDecorView().removeCallbacks(categoryEntity);
                    reporterActivity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(categoryEntity);
                }
                break;
            }
        }
    }
}

// Stand-in for androidx.activity.ComponentActivity under the invented name app/activity/ActivityLifecycleObserver.java
// reads: ComponentActivity keeps the members it reads private (its context-aware helper's context, its ViewModelStore
// field, its fully-drawn report executor), so this subclass exposes them through ComponentActivity's public API.
package app.activity;

import android.app.Activity;
import android.content.Context;
import android.view.ViewTreeObserver;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

public class HostActivity extends ComponentActivity {
    public final ContextHolder contextHolder = new ContextHolder(this);
    public final DrawReporter drawReporter = new DrawReporter(this);

    public ViewModelStore getStore() {
        return getViewModelStore();
    }

    /** The context the activity makes available; cleared on destroy. */
    public static final class ContextHolder {
        public Context context;

        ContextHolder(Context context) {
            this.context = context;
        }
    }

    /** Watches draws until getFullyDrawnReporter() has reported, then stops listening. */
    public final class DrawReporter implements Runnable, ViewTreeObserver.OnDrawListener {
        public final Activity activity;

        DrawReporter(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onDraw() {
            if (getFullyDrawnReporter().isFullyDrawnReported()) {
                activity.getWindow().getDecorView().post(this);
            }
        }

        @Override
        public void run() {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
        }
    }
}

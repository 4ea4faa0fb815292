// Stand-in for androidx.activity.ComponentActivity (and its AppCompatActivity subclass) under the invented name
// app/activity/ActivityLifecycleObserver.java and app/activity/SavedStateSaver.java read: ComponentActivity keeps the
// members they read private (its context-aware helper's context, its ViewModelStore field, its fully-drawn report
// executor), so this subclass exposes them through the public API; `delegate` is AppCompatActivity's getDelegate().
package app.activity;

import android.app.Activity;
import android.content.Context;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelStore;

public class HostActivity extends AppCompatActivity {
    public final AppCompatDelegate delegate = getDelegate();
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

// Stands in for androidx.fragment's FragmentActivity as app/activity/SavedStateSaver.java (kind 2, the activity's
// lifecycle-tag saved-state provider) reads it under invented names: `entries.top` its fragment host, whose `state`
// is its support FragmentManager; isActive(state) one pass of FragmentActivity.markState(manager, CREATED) (private,
// by reflection), true while a fragment was moved; `lifecycle` its fragment lifecycle registry (handleEvent =
// handleLifecycleEvent).
package fragments;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.lang.reflect.Method;

public abstract class FragmentController extends FragmentActivity {
    public final Entries entries = new Entries();
    public final FragmentLifecycle lifecycle = new FragmentLifecycle(this);

    public final class Entries {
        public final FragmentStore top = new FragmentStore(new FragmentState(getSupportFragmentManager()));
    }

    public static boolean isActive(FragmentState state) {
        try {
            Method markState = FragmentActivity.class.getDeclaredMethod("markState", FragmentManager.class, Lifecycle.State.class);
            markState.setAccessible(true);
            return (Boolean) markState.invoke(null, state.manager, Lifecycle.State.CREATED);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

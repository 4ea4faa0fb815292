// Stands in for a FragmentActivity's fragment lifecycle registry (mFragmentLifecycleRegistry, package-private, by
// reflection) as app/activity/SavedStateSaver.java drives it: handleEvent = handleLifecycleEvent.
package fragments;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.lang.reflect.Field;

public final class FragmentLifecycle {
    public final FragmentActivity activity;

    public FragmentLifecycle(FragmentActivity activity) {
        this.activity = activity;
    }

    public void handleEvent(Lifecycle.Event event) {
        try {
            Field registry = FragmentActivity.class.getDeclaredField("mFragmentLifecycleRegistry");
            registry.setAccessible(true);
            ((LifecycleRegistry) registry.get(activity)).handleLifecycleEvent(event);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

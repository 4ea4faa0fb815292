// Stands in for androidx.fragment's FragmentManager as app/activity/SavedStateSaver.java (kind 3, the manager's
// saved-state provider) calls it: saveAllState = its package-private saveAllState (a Bundle), by reflection.
package fragments;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import java.lang.reflect.Method;

public final class FragmentHost {
    public final FragmentManager manager;

    public FragmentHost(FragmentManager manager) {
        this.manager = manager;
    }

    public Bundle saveAllState() {
        try {
            Method save = FragmentManager.class.getDeclaredMethod("saveAllState");
            save.setAccessible(true);
            return (Bundle) save.invoke(manager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

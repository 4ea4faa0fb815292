// Stands in for the support FragmentManager whose fragments app/activity/SavedStateSaver.java marks CREATED (see
// FragmentController here).
package fragments;

import androidx.fragment.app.FragmentManager;

public final class FragmentState {
    public final FragmentManager manager;

    public FragmentState(FragmentManager manager) {
        this.manager = manager;
    }
}

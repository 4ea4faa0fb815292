// Stands in for the fragment host of a FragmentActivity as app/activity/SavedStateSaver.java reads it (see
// FragmentController here): `state` the host's fragment manager.
package fragments;

public final class FragmentStore {
    public final FragmentState state;

    public FragmentStore(FragmentState state) {
        this.state = state;
    }
}

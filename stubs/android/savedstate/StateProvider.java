// Stands in for savedstate's SavedStateRegistry.SavedStateProvider under the invented name
// app/activity/SavedStateSaver.java implements and calls (a provider registered with a SavedStateRegistry).
package savedstate;

import androidx.savedstate.SavedStateRegistry;

public interface StateProvider extends SavedStateRegistry.SavedStateProvider {
}

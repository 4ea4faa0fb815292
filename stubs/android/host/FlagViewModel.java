// Stands in for androidx.fragment's FragmentManagerViewModel, which viewmodel/ViewModelFactory.java (the
// fragment manager's view-model factory, kind 1) builds under this name: the library keeps that class and its
// constructor package-private and final, so no code outside androidx.fragment can create or extend it.
// It holds what the constructor takes: whether the fragment state is saved automatically.
package host;

import androidx.lifecycle.ViewModel;

public final class FlagViewModel extends ViewModel {
    public final boolean stateAutomaticallySaved;

    public FlagViewModel(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}

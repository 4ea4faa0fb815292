/*
 * Creates view models by variant and ignores the requested class. Variant 0 gives an
 * ObjectMapViewModel, and any other variant gives a FlagViewModel built with true.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import host.FlagViewModel;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int variant;

    public ViewModelFactory(int i) {
        this.variant = i;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass) {
        switch (this.variant) {
            case 0:
                return new ObjectMapViewModel();
            default:
                return new FlagViewModel(true);
        }
    }
}

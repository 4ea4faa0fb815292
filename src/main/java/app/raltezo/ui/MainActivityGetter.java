/*
 * Returns one of the activity's ViewModel lookups by index: 0 gives the default factory, 1 the
 * ViewModelStore, and any other index the default creation extras.
 */
package app.raltezo.ui;

import com.raltezo.app.MainActivity;

import kotlin.jvm.functions.Function0;

public final class MainActivityGetter implements Function0 {
    public final int index;
    public final MainActivity activity;

    public MainActivityGetter(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}

/*
 * Keeps a SparseMap inside a ViewModel that ViewModelFactory variant 0 creates. When cleared, it
 * clears the map's value slots and resets its count and dirty flag.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import collection.SparseMap;

public class ObjectMapViewModel extends ViewModel {
    public static final ViewModelFactory FACTORY = new ViewModelFactory(0);
    public final SparseMap map = new SparseMap(0);

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        SparseMap sparseMap = this.map;
        if (sparseMap.size() > 0) {
            sparseMap.valueAt(0).getClass();
            throw new ClassCastException();
        }
        // Each of the first count slots is set to null, so the array stops referencing old values;
        // the array itself is kept for reuse.
        int count = sparseMap.count;
        Object[] values = sparseMap.values;
        for (int i = 0; i < count; i++) {
            values[i] = null;
        }
        sparseMap.count = 0;
        sparseMap.dirty = false;
    }
}

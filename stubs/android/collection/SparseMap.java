// Stands in for androidx.collection's SparseArrayCompat as viewmodel/ObjectMapViewModel.java (the loader
// view model's loader map) holds it under this name: its size, values, count and dirty ("garbage") fields
// are Kotlin-internal (synthetic) in collection 1.5, which Java cannot reach. An int-keyed map over two
// parallel arrays; only the members the view model calls.
package collection;

public final class SparseMap {
    public int[] keys;
    public Object[] values;
    public int count;
    public boolean dirty;

    public SparseMap(int initialCapacity) {
        keys = new int[initialCapacity];
        values = new Object[initialCapacity];
    }

    public int size() {
        return count;
    }

    public Object valueAt(int index) {
        if (index < 0 || index >= count) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        return values[index];
    }
}

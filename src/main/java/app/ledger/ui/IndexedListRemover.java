/*
 * Wraps a list and an integer selector as a one-argument function that reads the list at a numeric
 * index and returns null.
 */
package app.ledger.ui;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class IndexedListRemover implements Function1 {
    public final int kind;

    public final ArrayList items;

    public IndexedListRemover(int i, ArrayList arrayList) {
        this.kind = i;
        this.items = arrayList;
    }

    // Looks up the element at the given index; the result is not used.
    @Override
    public final Object invoke(Object obj) {
        // Every kind runs the same steps, including any value other than 0 and 1. The argument
        // must be a Number, and an index outside 0 to size minus one makes ArrayList.get throw
        // IndexOutOfBoundsException.
        switch (this.kind) {
            case 0:
                ((Number) obj).intValue();
                this.items.get(((Number) obj).intValue());
                return null;
            case 1:
                ((Number) obj).intValue();
                this.items.get(((Number) obj).intValue());
                return null;
            default:
                ((Number) obj).intValue();
                this.items.get(((Number) obj).intValue());
                return null;
        }
    }
}

/*
 * A Function1 over a fixed list: every variant converts the index argument with Number.intValue,
 * calls items.get with it and returns null, so the only visible effects are those of the read
 * itself.
 */
package app.category;

import java.util.List;

/** Reads the list entry at the given position; the variant only tells the call sites apart. */
public final class ListItemAccessor implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final List items;

    /**
     * The list is stored by reference, so any change made to it later is seen by invoke.
     */
    public ListItemAccessor(int variant, List items) {
        this.variant = variant;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        switch (variant) {
            case 0: {
                // intValue narrows the argument: a Long 5 becomes 5 and a Double 2.7 becomes 2,
                // while an argument that is not a Number throws ClassCastException before the
                // read.
                int intValue = ((Number) index).intValue();
                // The element is discarded, but under the List contract an index of -1, or one
                // equal to items.size(), still throws IndexOutOfBoundsException here.
                this.items.get(intValue);
                return null;
            }
            case 1: {
                int intValue = ((Number) index).intValue();
                this.items.get(intValue);
                return null;
            }
            case 2: {
                int intValue = ((Number) index).intValue();
                this.items.get(intValue);
                return null;
            }
            case 3: {
                int intValue = ((Number) index).intValue();
                this.items.get(intValue);
                return null;
            }
            case 4: {
                int intValue = ((Number) index).intValue();
                this.items.get(intValue);
                return null;
            }
            case 5: {
                int intValue = ((Number) index).intValue();
                this.items.get(intValue);
                return null;
            }
            case 6: {
                int intValue = ((Number) index).intValue();
                this.items.get(intValue);
                return null;
            }
            case 7: {
                int intValue = ((Number) index).intValue();
                this.items.get(intValue);
                return null;
            }
            case 8: {
                int intValue = ((Number) index).intValue();
                this.items.get(intValue);
                return null;
            }
            case 9: {
                int intValue = ((Number) index).intValue();
                this.items.get(intValue);
                return null;
            }
            case 10: {
                int intValue = ((Number) index).intValue();
                this.items.get(intValue);
                return null;
            }
            default: {
                int intValue = ((Number) index).intValue();
                this.items.get(intValue);
                return null;
            }
        }
    }
}

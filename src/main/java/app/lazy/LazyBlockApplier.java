/*
 * A placement callback that places two collections of already-measured lazy items into a
 * PlacementScope, first items and then list. Placement is wrapped in a flag that
 * PlacementScopeFields sets on the scope. Kind 0 casts elements to list items and any other kind
 * casts them to grid items. The stored state is read after placing.
 */
package app.lazy;

import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.lazy.LazyListMeasuredItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.compose.ui.layout.Placeable;
import q2.PlacementScopeFields;

public final class LazyBlockApplier implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public final MutableState state;
    public final ArrayList items;
    public final Object list;
    /**
     * Filled from the constructor parameter named unused, and forwarded unchanged to every place
     * call in both loops.
     */
    public final boolean lookingAhead;

    public LazyBlockApplier(MutableState state, ArrayList items, List list, boolean unused, int kind) {
        this.kind = kind;
        this.state = state;
        this.items = items;
        this.list = list;
        this.lookingAhead = unused;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        Placeable.PlacementScope scope = (Placeable.PlacementScope)o;
        switch (kind) {
            case 0: {
                // The flag goes true before the first item is placed and back to false after both
                // loops, so it spans the placement of all items.
                PlacementScopeFields.setP(scope, true);
                ArrayList r = this.items;
                int size = r.size();
                for (int i = 0; i < size; i++) {
                    ((LazyListMeasuredItem)r.get(i)).place(scope, lookingAhead);
                }
                // list is stored as Object and cast to Collection and List on use, so a value that
                // is not a List throws ClassCastException.
                Object s = this.list;
                int size1 = ((Collection)s).size();
                for (int i = 0; i < size1; i++) {
                    ((LazyListMeasuredItem)((List)s).get(i)).place(scope, lookingAhead);
                }
                PlacementScopeFields.setP(scope, false);
                // The value is discarded. Compose observes snapshot state read inside a placement
                // block, so a later change to this state can cause placement to run again.
                state.getValue();
                break;
            }
            default: {
                PlacementScopeFields.setP(scope, true);
                ArrayList r = this.items;
                int size = r.size();
                for (int i = 0; i < size; i++) {
                    ((androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem)r.get(i)).place(scope, lookingAhead);
                }
                Object s = this.list;
                int size1 = ((Collection)s).size();
                for (int i = 0; i < size1; i++) {
                    ((androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem)((List)s).get(i)).place(scope, lookingAhead);
                }
                PlacementScopeFields.setP(scope, false);
                state.getValue();
                break;
            }
        }
        return eb.a0_2.a;
    }
}

/*
 * Wraps an integer id in a zero-argument action. The constructor that ran fixes mode at 0 for a
 * Function1 target or 1 for a MutableState target, and invoke switches on mode, treating every
 * value other than 0 as the set case.
 */
package app.category;

import androidx.compose.runtime.MutableState;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Either passes the id to a callback or toggles it in a state-held set of ids. */
public final class SetToggleAction implements Function0 {
    public final int mode;
    public final int itemId;
    public final Object target;

    public SetToggleAction(int itemId, Function1 onClick) {
        this.mode = 0;
        this.target = onClick;
        this.itemId = itemId;
    }

    public SetToggleAction(int itemId, MutableState selectedIds) {
        this.mode = 1;
        this.itemId = itemId;
        this.target = selectedIds;
    }

    @Override
    public Object invoke() {
        switch (this.mode) {
            case 0:
                ((Function1) this.target).invoke(this.itemId);
                break;
            default:
                MutableState state = (MutableState) this.target;
                Set set = (Set) state.getValue();
                int itemId = this.itemId;
                // The int is boxed to Integer for contains, plus and minus, and a new set is
                // written back rather than the old one being changed. For example, with {1, 3}, id
                // 3 gives {1} and id 2 gives {1, 2, 3}.
                Set next = set.contains(itemId)
                        ? SetsKt.minus((Set) state.getValue(), itemId)
                        : SetsKt.plus((Set) state.getValue(), itemId);
                state.setValue(next);
                break;
        }
        return Unit.INSTANCE;
    }
}

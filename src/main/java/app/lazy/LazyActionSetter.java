/*
 * A single callback type whose kind, fixed at construction, picks one behaviour on a shared
 * MutableState. Kinds 0 to 2 build lazy content or an item provider from a function held in the
 * state, and kind 3 reads a Boolean. The remaining kinds write a fixed Boolean, enum constant,
 * null or empty string, or the negated Boolean, into the state. Kinds 0 to 3 return what they
 * built or read, and every writing kind returns eb.a0_2.a.
 */
package app.lazy;

import app.ledger.model.AccountKind;
import app.ledger.model.ChildPolicy;

import androidx.compose.runtime.MutableState;

public final class LazyActionSetter implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableState state;

    public LazyActionSetter(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // kind is not range-checked, so any value outside 0 to 27 falls to the default branch,
        // which stores TRUE.
        switch (kind) {
            // The state must hold a Function1 here, and LazyScopeBuilder's constructor runs it at
            // once to fill the builder's intervals.
            case 0: return new LazyScopeBuilder((kotlin.jvm.functions.Function1)state.getValue());
            case 1: return new androidx.compose.foundation.lazy.grid.LazyGridIntervalContent((kotlin.jvm.functions.Function1)state.getValue());
            // Here the state must hold a Function0, and its result is cast to an item provider, so
            // any other return type throws ClassCastException.
            case 2: return (androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider)((kotlin.jvm.functions.Function0)state.getValue()).invoke();
            case 3: {
                Boolean value = (Boolean)state.getValue();
                // Unboxing throws NullPointerException if the state holds null, so kind 3 needs a
                // non-null Boolean.
                value.booleanValue();
                return value;
            }
            case 4: state.setValue(Boolean.TRUE);
                return eb.a0_2.a;
            case 5: state.setValue(Boolean.FALSE);
                return eb.a0_2.a;
            case 6: state.setValue(Boolean.TRUE);
                return eb.a0_2.a;
            case 7: state.setValue(Boolean.FALSE);
                return eb.a0_2.a;
            case 8: state.setValue(Boolean.FALSE);
                return eb.a0_2.a;
            // Kinds 9 and 10, 12 and 13, 14 and 15, and 17 and 18 write the same constant in
            // pairs, so the two kinds of each pair behave the same.
            case 9: state.setValue(AccountKind.REASSIGN_TO_TARGET);
                return eb.a0_2.a;
            case 10: state.setValue(AccountKind.REASSIGN_TO_TARGET);
                return eb.a0_2.a;
            case 11: state.setValue(Boolean.TRUE);
                return eb.a0_2.a;
            case 12: state.setValue(AccountKind.PRESERVE_HISTORICAL_REFERENCE);
                return eb.a0_2.a;
            case 13: state.setValue(AccountKind.PRESERVE_HISTORICAL_REFERENCE);
                return eb.a0_2.a;
            case 14: state.setValue(ChildPolicy.MOVE_CHILDREN_TO_PARENT_OR_TARGET);
                return eb.a0_2.a;
            case 15: state.setValue(ChildPolicy.MOVE_CHILDREN_TO_PARENT_OR_TARGET);
                return eb.a0_2.a;
            case 16: state.setValue(Boolean.TRUE);
                return eb.a0_2.a;
            case 17: state.setValue(ChildPolicy.DELETE_CHILDREN_SUBTREE);
                return eb.a0_2.a;
            case 18: state.setValue(ChildPolicy.DELETE_CHILDREN_SUBTREE);
                return eb.a0_2.a;
            case 19: state.setValue(null);
                return eb.a0_2.a;
            case 20: state.setValue(Boolean.FALSE);
                return eb.a0_2.a;
            case 21: state.setValue(Boolean.TRUE);
                return eb.a0_2.a;
            // Toggles the stored Boolean. A null value throws NullPointerException on unboxing,
            // and a non-Boolean value throws ClassCastException.
            case 22: state.setValue(!(Boolean)state.getValue());
                return eb.a0_2.a;
            case 23: state.setValue(null);
                return eb.a0_2.a;
            case 24: state.setValue(Boolean.FALSE);
                return eb.a0_2.a;
            case 25: state.setValue("");
                return eb.a0_2.a;
            case 26: state.setValue(Boolean.FALSE);
                return eb.a0_2.a;
            case 27: state.setValue(Boolean.TRUE);
                return eb.a0_2.a;
            default: state.setValue(Boolean.TRUE);
                return eb.a0_2.a;
        }
    }
}

/*
 * Adapts two composable calls to a two-argument function that receives a Composer and a boxed
 * Integer, so either call can be made later with the current composer. The constructor used fixes
 * caseIndex, and invoke switches on it to decide which captured fields to cast back and forward.
 * The fields are typed Object so the same slots can hold a Function1 and a Function0 in one case
 * and a LayoutBlock and a Modifier in the other.
 */
package app.category;

import kotlin.Unit;
import app.coroutine.ComposeStates;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.layout.function.LayoutBlock;
import androidx.compose.ui.Modifier;

public final class DeferredAction implements Function2 {
    /**
     * Selects the branch in invoke: the first constructor sets 0 and the second sets 1. Any value
     * other than 0 reaches the default branch.
     */
    public final int caseIndex;
    public final long durationMs;
    public final Object callback;
    public final Object content;
    public final int flags;

    public DeferredAction(long durationMs, Function1 callback, Function0 action, int flags) {
        this.caseIndex = 0;
        this.durationMs = durationMs;
        this.callback = callback;
        this.content = action;
        this.flags = flags;
    }

    public DeferredAction(LayoutBlock layoutBlock, int flags, Modifier modifier, long durationMs, int i) {
        this.caseIndex = 1;
        this.callback = layoutBlock;
        this.flags = flags;
        this.content = modifier;
        this.durationMs = durationMs;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (caseIndex) {
            case 0: {
                Function1 callback = (Function1) this.callback;
                Function0 action = (Function0) this.content;

                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                int changedFlags = ComposeStates.updateChangedFlags(this.flags | 1);
                CategoryCards.show(this.durationMs, callback, action, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                LayoutBlock scope = (LayoutBlock) this.callback;
                Modifier modifier = (Modifier) this.content;

                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                int changedFlags = ComposeStates.updateChangedFlags(3121);

                scope.place(this.flags, modifier, this.durationMs, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}

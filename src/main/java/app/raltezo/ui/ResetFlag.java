/*
 * Callback that sets the captured MutableState to false. Both branches do the same thing, so index
 * has no effect on the result.
 */
package app.raltezo.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlag implements Function0 {
    public final int index;
    public final MutableState state;

    /**
     * The argument order here is index first, then state, which differs from the other callbacks
     * in this package.
     */
    public ResetFlag(int i, MutableState state) {
        this.index = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                break;
            default:
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}

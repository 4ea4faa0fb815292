/*
 * Receives an Integer and stores it with setIntValue on the captured MutableIntState. Both mode
 * branches make the same call.
 */
package app.ledger.ui;

import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function1;

/**
 * Passes the received int value to the state's setter.
 */
public final class IntSetterAction implements Function1 {
    public final int mode;
    public final MutableIntState setter;

    public IntSetterAction(final MutableIntState state, final int n) {
        this.mode = n;
        this.setter = state;
    }

    @Override
    public final Object invoke(final Object o) {
        // The argument must be an Integer. A null or a different type fails at this unboxing cast
        // before any state changes.
        int selected = (Integer)o;
        switch (this.mode) {
            case 0: {
                this.setter.setIntValue(selected);
                break;
            }

            default: {
                this.setter.setIntValue(selected);
                break;
            }
        }
        return eb.a0_2.a;
    }
}

/*
 * Submit callback with two modes. Mode 0 passes the list held in the state to onSubmit. Any other
 * mode passes the held string only if it is a valid UPI id.
 */
package app.category;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.finance.UpiLinks;

import java.util.List;

public final class SubmitAction implements Function0 {
    public final int mode;
    public final Function1 onSubmit;
    public final Function0 onDone;
    public final MutableState valueState;

    public SubmitAction(Function1 onSubmit, Function0 onDone, MutableState valueState, int i) {
        this.mode = i;
        this.onSubmit = onSubmit;
        this.onDone = onDone;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The state must hold a List in this mode, or the cast fails when invoked.
                this.onSubmit.invoke((List) valueState.getValue());
                this.onDone.invoke();
                return eb.a0_2.a;
            default:
                // An invalid id is silently dropped, but onDone still runs, so the caller cannot
                // tell from onDone whether anything was submitted.
                if (UpiLinks.INSTANCE.isValidUpiId((String) valueState.getValue())) {
                    this.onSubmit.invoke((String) valueState.getValue());
                }
                this.onDone.invoke();
                return eb.a0_2.a;
        }
    }
}

package app.category;

import app.finance.UpiLinks;

import java.util.List;

public final class SubmitAction implements sb.a_2 {
    public final int mode;
    public final sb.d_2 onSubmit;
    public final sb.a_2 onDone;
    public final c1.g1_2 valueState;

    public SubmitAction(sb.d_2 onSubmit, sb.a_2 onDone, c1.g1_2 valueState, int i) {
        this.mode = i;
        this.onSubmit = onSubmit;
        this.onDone = onDone;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Mode 0 casts the state value to List, so a non-List value throws. Submit always
                // runs before onDone.
                this.onSubmit.invoke((List) valueState.getValue());
                this.onDone.invoke();
                return eb.a0_2.a;
            default:
                // An invalid link is not submitted, but onDone still runs, so the caller finishes
                // either way.
                if (UpiLinks.isValid((String) valueState.getValue())) {
                    this.onSubmit.invoke((String) valueState.getValue());
                }
                this.onDone.invoke();
                return eb.a0_2.a;
        }
    }
}

package app.ledger.ui;

public final class ResetStateAction implements sb.a_2 {
    public final int kind;

    public final c1.g1_2 primaryState;
    public final c1.g1_2 secondaryState;
    public final c1.g1_2 flagState;

    /**
     * The same three states take different value types per kind, so callers must pass states that
     * match what their kind writes.
     */
    public ResetStateAction(c1.g1_2 primaryState, c1.g1_2 secondaryState, c1.g1_2 flagState, int i) {
        this.kind = i;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 clears the flag through setFlagValue and sets the other two states to
                // null.
                DashboardScreenKt.setFlagValue(primaryState, false);
                secondaryState.setValue(null);
                flagState.setValue(null);
                return eb.a0_2.a;
            case 1:
                primaryState.setValue(fb.u_2.p);
                secondaryState.setValue(Boolean.FALSE);
                flagState.setValue(Boolean.TRUE);
                return eb.a0_2.a;
            // Any kind other than 0 or 1 empties both text states and sets the flag to false.
            default:
                primaryState.setValue("");
                secondaryState.setValue("");
                flagState.setValue(Boolean.FALSE);
                return eb.a0_2.a;
        }
    }
}

package app.ledger.ui;

/**
 * One action type for both submit variants. mode only decides the final flag given to submitItem.
 */
public final class ToggleAction implements sb.a_2 {
    public final int mode;

    public final boolean enabled;
    public final Double amount;
    public final sb.j_2 callback;
    public final long delayMillis;
    public final String label;
    public final c1.g1_2 labelState;
    public final c1.g1_2 errorState;
    public final c1.g1_2 valueState;
    public final c1.g1_2 visibleState;

    public ToggleAction(boolean enabled, sb.j_2 callback, Double amount, String label, long delayMillis,
            c1.g1_2 valueState, c1.g1_2 labelState, c1.g1_2 errorState, c1.g1_2 visibleState, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.callback = callback;
        this.amount = amount;
        this.label = label;
        this.delayMillis = delayMillis;
        this.valueState = valueState;
        this.labelState = labelState;
        this.errorState = errorState;
        this.visibleState = visibleState;
    }

    /**
     * mode 0 passes true as the final argument. Every other mode, not just 1, passes false.
     */
    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                DashboardScreenKt.submitItem(enabled, callback, amount, label, delayMillis, valueState, labelState, errorState, visibleState, true);
                break;
            default:
                DashboardScreenKt.submitItem(enabled, callback, amount, label, delayMillis, valueState, labelState, errorState, visibleState, false);
                break;
        }

        return eb.a0_2.a;
    }

}

/*
 * Wraps a single call to DashboardScreenKt.submitItem as a no-argument function, so an event can
 * submit using the values captured at construction. The mode field only decides the final boolean
 * argument.
 */
package app.ledger.ui;

public final class ToggleAction implements kotlin.jvm.functions.Function0 {
    public final int mode;

    public final boolean enabled;
    public final Double amount;
    public final kotlin.jvm.functions.Function6 callback;
    public final long delayMillis;
    public final String label;
    public final androidx.compose.runtime.MutableState labelState;
    public final androidx.compose.runtime.MutableState errorState;
    public final androidx.compose.runtime.MutableState valueState;
    public final androidx.compose.runtime.MutableState visibleState;

    /**
     * The states are stored by name, and invoke passes them to submitItem as value, label, error,
     * visible, which is the order of this constructor rather than the order of the field
     * declarations.
     */
    public ToggleAction(boolean enabled, kotlin.jvm.functions.Function6 callback, Double amount, String label, long delayMillis,
            androidx.compose.runtime.MutableState valueState, androidx.compose.runtime.MutableState labelState, androidx.compose.runtime.MutableState errorState, androidx.compose.runtime.MutableState visibleState, int mode) {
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

    @Override
    public final Object invoke() {
        // mode 0 passes true as the last submitItem argument; every other mode passes false.
        switch (mode) {
            case 0:
                DashboardScreenKt.submitItem(enabled, callback, amount, label, delayMillis, valueState, labelState, errorState, visibleState, true);
                break;
            default:
                DashboardScreenKt.submitItem(enabled, callback, amount, label, delayMillis, valueState, labelState, errorState, visibleState, false);
                break;
        }

        return kotlin.Unit.INSTANCE;
    }

}

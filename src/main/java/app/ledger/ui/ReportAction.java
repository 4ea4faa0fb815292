/*
 * Computes an optional due date from a chosen option token and submits it to a seven-argument
 * action, together with the form's current field values. For the PLUS options the date is measured
 * from the moment of the click. For KEEP it is taken from the stored debt, and for CUSTOM from a
 * separate state. All field states are read when invoked, not when the object is built.
 */
package app.ledger.ui;

public final class ReportAction implements kotlin.jvm.functions.Function0 {
    public final app.ledger.model.DebtEntity item;
    public final kotlin.jvm.functions.Function7 action;
    public final long timeMillis;
    public final androidx.compose.runtime.MutableState kindState;
    public final androidx.compose.runtime.MutableState customState;
    public final androidx.compose.runtime.MutableState nameState;
    public final androidx.compose.runtime.MutableState valueState;
    public final androidx.compose.runtime.MutableState filterState;
    public final androidx.compose.runtime.MutableState noteState;
    public final androidx.compose.runtime.MutableState flagState;

    public ReportAction(app.ledger.model.DebtEntity item, kotlin.jvm.functions.Function7 action, long timeMillis, androidx.compose.runtime.MutableState kindState, androidx.compose.runtime.MutableState customState, androidx.compose.runtime.MutableState nameState, androidx.compose.runtime.MutableState valueState, androidx.compose.runtime.MutableState filterState, androidx.compose.runtime.MutableState noteState, androidx.compose.runtime.MutableState flagState) {
        this.item = item;
        this.action = action;
        this.timeMillis = timeMillis;
        this.kindState = kindState;
        this.customState = customState;
        this.nameState = nameState;
        this.valueState = valueState;
        this.filterState = filterState;
        this.noteState = noteState;
        this.flagState = flagState;
    }

    @Override public final Object invoke() {
        // PLUS offsets add fixed 24-hour days to this instant rather than calendar days, so local
        // clock time can differ across a daylight-saving change.
        long now = System.currentTimeMillis();
        String kind = (String) kindState.getValue();
        Long approx = null;
        // Matching is exact. A null in kindState throws NullPointerException, and any other token
        // leaves approx null.
        switch (kind) {
            case "PLUS_7":
                // 7L forces long arithmetic: 7 x 24 x 3,600,000 = 604,800,000 ms. For PLUS_30 the
                // product 2,592,000,000 would overflow an int.
                approx = now + 7L * 24 * 3600_000;
                break;
            case "KEEP":
                // Without a stored debt, KEEP yields no date.
                if (item != null) {
                    approx = item.getDueAtEpochMs();
                }
                break;
            case "PLUS_30":
                approx = now + 30L * 24 * 3600_000;
                break;
            case "CUSTOM":
                approx = (Long) customState.getValue();
                break;
            default:
                break;
        }
        // Order is name, value, timeMillis, filter, due date, note, flag; flagState must hold a
        // Boolean or null to pass the cast.
        action.invoke(
                (String) nameState.getValue(),
                (String) valueState.getValue(),
                timeMillis,
                (String) filterState.getValue(),
                approx,
                (String) noteState.getValue(),
                (Boolean) flagState.getValue());
        return kotlin.Unit.INSTANCE;
    }
}

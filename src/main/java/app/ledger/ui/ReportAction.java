package app.ledger.ui;

/**
 * Resolves the due-date choice and passes it, with the form fields, to action.
 */
public final class ReportAction implements app.functions.Action {
    public final app.ledger.model.DebtEntity item;
    public final app.functions.Callback action;
    public final long timeMillis;
    public final app.coroutine.MutableState kindState;
    public final app.coroutine.MutableState customState;
    public final app.coroutine.MutableState nameState;
    public final app.coroutine.MutableState valueState;
    public final app.coroutine.MutableState filterState;
    public final app.coroutine.MutableState noteState;
    public final app.coroutine.MutableState flagState;

    public ReportAction(app.ledger.model.DebtEntity item, app.functions.Callback action, long timeMillis, app.coroutine.MutableState kindState, app.coroutine.MutableState customState, app.coroutine.MutableState nameState, app.coroutine.MutableState valueState, app.coroutine.MutableState filterState, app.coroutine.MutableState noteState, app.coroutine.MutableState flagState) {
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
        long now = System.currentTimeMillis();
        String kind = (String) kindState.getValue();
        Long approx = null;
        // A null kind throws NullPointerException in this String switch.
        switch (kind) {
            case "PLUS_7":
                // Fixed millisecond spans from now: 7 days is 604,800,000 ms and 30 days is
                // 2,592,000,000 ms. The latter exceeds int range, hence the long factor.
                approx = now + 7L * 24 * 3600_000;
                break;
            case "KEEP":
                // KEEP keeps the existing dueDate; with no item it stays null.
                if (item != null) {
                    approx = item.dueDate;
                }
                break;
            case "PLUS_30":
                approx = now + 30L * 24 * 3600_000;
                break;
            case "CUSTOM":
                approx = (Long) customState.getValue();
                break;
            // Codes with no case send a null due date.
            default:
                break;
        }
        action.invoke(
                (String) nameState.getValue(),
                (String) valueState.getValue(),
                timeMillis,
                (String) filterState.getValue(),
                approx,
                (String) noteState.getValue(),
                (Boolean) flagState.getValue());
        return app.core.Unit.INSTANCE;
    }
}

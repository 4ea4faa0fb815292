/*
 * Click handler that writes one fixed value into a Compose state, chosen by kind from 0 to 28, and
 * returns Unit. Values are Boolean flags, null, the empty string, or option tokens read by the
 * date-producing actions. "M3" and "M6" match DateRangeResolver's periods, and "PLUS_7" and
 * "PLUS_30" match ReportAction's options. "KEEP" is understood by both, while "NONE" matches
 * neither, so it yields a null date there. Kinds outside 0 to 28 write null.
 */
package app.ledger.ui;

public final class ResetFieldsAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public ResetFieldsAction(int kind, androidx.compose.runtime.MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0:
                state.setValue("NONE");
                break;
            case 1:
                // KEEP makes DateRangeResolver reuse the goal's stored target date and
                // ReportAction the debt's due date; each gives null when no entity exists.
                state.setValue("KEEP");
                break;
            case 2:
                // M3 resolves to three calendar months after the moment DateRangeResolver runs,
                // not after this reset.
                state.setValue("M3");
                break;
            case 3:
                state.setValue("M6");
                break;
            case 4:
                state.setValue(Boolean.FALSE);
                break;
            case 5:
                state.setValue(Boolean.TRUE);
                break;
            case 6:
                state.setValue(Boolean.TRUE);
                break;
            case 7:
                state.setValue(Boolean.FALSE);
                break;
            case 8:
                state.setValue(null);
                break;
            case 9:
                // The empty string differs from null at kind 8: readers that cast the state to
                // String get "" instead of null.
                state.setValue("");
                break;
            case 10:
                state.setValue(Boolean.TRUE);
                break;
            case 11:
                state.setValue(null);
                break;
            case 12:
                state.setValue(Boolean.FALSE);
                break;
            case 13:
                state.setValue(Boolean.FALSE);
                break;
            case 14:
                state.setValue(Boolean.TRUE);
                break;
            case 15:
                state.setValue(null);
                break;
            case 16:
                state.setValue(null);
                break;
            case 17:
                state.setValue(Boolean.TRUE);
                break;
            case 18:
                state.setValue("KEEP");
                break;
            case 19:
                // PLUS_7 resolves to 604,800,000 ms after ReportAction runs, and PLUS_30 at kind
                // 20 to 2,592,000,000 ms.
                state.setValue("PLUS_7");
                break;
            case 20:
                state.setValue("PLUS_30");
                break;
            case 21:
                state.setValue(Boolean.TRUE);
                break;
            case 22:
                state.setValue(Boolean.FALSE);
                break;
            case 23:
                state.setValue("NONE");
                break;
            case 24:
                state.setValue("");
                break;
            case 25:
                state.setValue(Boolean.FALSE);
                break;
            case 26:
                state.setValue(null);
                break;
            case 27:
                state.setValue(null);
                break;
            case 28:
                state.setValue(null);
                break;
            default:
                // Negative kinds and kinds above 28 clear the state.
                state.setValue(null);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

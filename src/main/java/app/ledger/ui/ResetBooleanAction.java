/*
 * Click handler that writes one fixed value into a Compose state, chosen by kind from 0 to 28.
 * Despite the name, the value may be Boolean TRUE or FALSE, null, or a string token such as
 * "EXPENSE", "INCOME", "TODAY", "PLUS_7D", "CYCLE" or "Y1". Each kind maps to exactly one value,
 * and any kind outside 0 to 28 writes null. The state handed in must accept the type its kind
 * writes.
 */
package app.ledger.ui;

public final class ResetBooleanAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public ResetBooleanAction(int kind, androidx.compose.runtime.MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override public final Object invoke() {
        // Several kinds share a value (for example 0, 2 and 6 all write FALSE). They are separate
        // entries, so changing one kind's value leaves the others untouched.
        switch (kind) {
            case 0:
                state.setValue(Boolean.FALSE);
                break;
            case 1:
                state.setValue(Boolean.TRUE);
                break;
            case 2:
                state.setValue(Boolean.FALSE);
                break;
            case 3:
                state.setValue(Boolean.TRUE);
                break;
            case 4:
                state.setValue(Boolean.TRUE);
                break;
            case 5:
                state.setValue(Boolean.TRUE);
                break;
            case 6:
                state.setValue(Boolean.FALSE);
                break;
            case 7:
                // Null clears the state rather than setting it to false.
                state.setValue(null);
                break;
            case 8:
                state.setValue(Boolean.FALSE);
                break;
            case 9:
                state.setValue(Boolean.FALSE);
                break;
            case 10:
                state.setValue(Boolean.FALSE);
                break;
            case 11:
                state.setValue(null);
                break;
            case 12:
                state.setValue(null);
                break;
            case 13:
                state.setValue(null);
                break;
            case 14:
                state.setValue(Boolean.TRUE);
                break;
            case 15:
                state.setValue(Boolean.FALSE);
                break;
            case 16:
                state.setValue(null);
                break;
            case 17:
                state.setValue("EXPENSE");
                break;
            case 18:
                state.setValue(Boolean.TRUE);
                break;
            case 19:
                state.setValue("TODAY");
                break;
            case 20:
                state.setValue("PLUS_7D");
                break;
            case 21:
                state.setValue("CYCLE");
                break;
            case 22:
                state.setValue(Boolean.TRUE);
                break;
            case 23:
                state.setValue(Boolean.FALSE);
                break;
            case 24:
                state.setValue("INCOME");
                break;
            case 25:
                state.setValue(Boolean.FALSE);
                break;
            case 26:
                // Y1 is the period token that DateRangeResolver turns into one year after the
                // moment it runs.
                state.setValue("Y1");
                break;
            case 27:
                state.setValue(Boolean.TRUE);
                break;
            case 28:
                state.setValue(Boolean.FALSE);
                break;
            default:
                // Negative kinds and kinds above 28 land here and clear the state.
                state.setValue(null);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

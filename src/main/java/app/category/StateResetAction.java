/*
 * Callback that writes one constant into a shared MutableState, chosen by mode. Modes 0, 3, 5, 6,
 * 18, 21 and 27 write TRUE. Modes 7, 8, 9, 13 to 16, 25 and 26 write null. Mode 19 writes the
 * string "0". Modes 1, 2, 4, 10 to 12, 17, 20, 22 to 24 and 28, and any other value such as a
 * negative one, write FALSE. The state passed with a mode must accept that value's type, so a
 * state used with mode 19 has to hold strings.
 */
package app.category;

public final class StateResetAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int mode;
    public final androidx.compose.runtime.MutableState state;

    public StateResetAction(int i, androidx.compose.runtime.MutableState state) {
        this.mode = i;
        this.state = state;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Nothing is read from the state first; each call overwrites it, so calling it again has
        // the same effect.
        switch (this.mode) {
            case 0:
                state.setValue(Boolean.TRUE);
                break;
            case 1:
                state.setValue(Boolean.FALSE);
                break;
            case 2:
                state.setValue(Boolean.FALSE);
                break;
            case 3:
                state.setValue(Boolean.TRUE);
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
                state.setValue(null);
                break;
            case 8:
                state.setValue(null);
                break;
            case 9:
                state.setValue(null);
                break;
            case 10:
                state.setValue(Boolean.FALSE);
                break;
            case 11:
                state.setValue(Boolean.FALSE);
                break;
            case 12:
                state.setValue(Boolean.FALSE);
                break;
            case 13:
                state.setValue(null);
                break;
            case 14:
                state.setValue(null);
                break;
            case 15:
                state.setValue(null);
                break;
            case 16:
                state.setValue(null);
                break;
            case 17:
                state.setValue(Boolean.FALSE);
                break;
            case 18:
                state.setValue(Boolean.TRUE);
                break;
            case 19:
                // The only mode that writes a string, not a Boolean or null.
                state.setValue("0");
                break;
            case 20:
                state.setValue(Boolean.FALSE);
                break;
            case 21:
                state.setValue(Boolean.TRUE);
                break;
            case 22:
                state.setValue(Boolean.FALSE);
                break;
            case 23:
                state.setValue(Boolean.FALSE);
                break;
            case 24:
                state.setValue(Boolean.FALSE);
                break;
            case 25:
                state.setValue(null);
                break;
            case 26:
                state.setValue(null);
                break;
            case 27:
                state.setValue(Boolean.TRUE);
                break;
            case 28:
                state.setValue(Boolean.FALSE);
                break;
            default:
                // Any mode not listed above, including values above 28, falls here and writes
                // FALSE.
                state.setValue(Boolean.FALSE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

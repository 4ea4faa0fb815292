/*
 * Writes a fixed outcome into one captured MutableState each time it is invoked, chosen by the
 * kind set in the constructor. Kinds 1, 3 and 4 flip the current Boolean, and kinds 5, 6, 7, 9,
 * 10, 11 and 14 set true. Kinds 20, 22, 24 and 26 set null. Every other kind sets false, including
 * numbers outside 0 to 28. Invoke takes no arguments and returns Unit, so the only effect is the
 * single write to the state.
 */
package app.ledger.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FlagSetter implements Function0 {
    public final int kind;
    public final MutableState flag;

    public FlagSetter(int kind, MutableState mutableState) {
        this.kind = kind;
        this.flag = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.flag.setValue(false);
                break;
            case 1:
                // Flipping reads the state first, so it must already hold a Boolean. A null value,
                // such as one written by kind 20, 22, 24 or 26 on the same state, makes
                // booleanValue throw a NullPointerException. A value that is not a Boolean fails
                // the cast with a ClassCastException.
                MutableState mutableState = this.flag;
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                break;
            case 2:
                this.flag.setValue(false);
                break;
            case 3:
                MutableState toggledState = this.flag;
                toggledState.setValue(!((Boolean) toggledState.getValue()).booleanValue());
                break;
            case 4:
                MutableState switchState = this.flag;
                switchState.setValue(!((Boolean) switchState.getValue()).booleanValue());
                break;
            case 5:
                this.flag.setValue(true);
                break;
            case 6:
                this.flag.setValue(true);
                break;
            case 7:
                this.flag.setValue(true);
                break;
            case 8:
                this.flag.setValue(false);
                break;
            case 9:
                this.flag.setValue(true);
                break;
            case 10:
                this.flag.setValue(true);
                break;
            case 11:
                this.flag.setValue(true);
                break;
            case 12:
                this.flag.setValue(false);
                break;
            case 13:
                this.flag.setValue(false);
                break;
            case 14:
                this.flag.setValue(true);
                break;
            case 15:
                this.flag.setValue(false);
                break;
            case 16:
                this.flag.setValue(false);
                break;
            case 17:
                this.flag.setValue(false);
                break;
            case 18:
                this.flag.setValue(false);
                break;
            case 19:
                this.flag.setValue(false);
                break;
            case 20:
                // Null is written here instead of false, so the state must accept null, and its
                // readers see a third value besides true and false.
                this.flag.setValue(null);
                break;
            case 21:
                this.flag.setValue(false);
                break;
            case 22:
                this.flag.setValue(null);
                break;
            case 23:
                this.flag.setValue(false);
                break;
            case 24:
                this.flag.setValue(null);
                break;
            case 25:
                this.flag.setValue(false);
                break;
            case 26:
                this.flag.setValue(null);
                break;
            case 27:
                this.flag.setValue(false);
                break;
            case 28:
                this.flag.setValue(false);
                break;
            // Any kind above 28 or below 0 lands here and writes false, the same as kind 28.
            default:
                this.flag.setValue(false);
                break;
        }
        return Unit.INSTANCE;
    }
}

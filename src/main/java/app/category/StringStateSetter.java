/*
 * A zero-argument callback that writes its captured string into a captured MutableState when
 * invoked.
 */
package app.category;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

/**
 * The instance can be passed wherever a click or selection handler is expected, so no new lambda
 * is needed per value.
 */
public final class StringStateSetter implements Function0 {
    /**
     * Every case in invoke does the same thing, so variant does not change the result; any value,
     * including ones above 11, falls through to the default case.
     */
    public final int variant;
    /**
     * The exact string stored on each call. Invoking repeatedly writes the same value again.
     */
    public final String value;
    /**
     * The target state. Writing to a Compose MutableState causes composables that read it to
     * recompose.
     */
    public final MutableState state;

    public StringStateSetter(String value, MutableState state, int variant) {
        this.variant = variant;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // For example, with value "food", invoking with any variant leaves state holding "food".
        switch (variant) {
            case 0:
                {
                    String value = this.value;
                    state.setValue(value);
                    break;
                }
            case 1:
                {
                    String value = this.value;
                    state.setValue(value);
                    break;
                }
            case 2:
                {
                    String value = this.value;
                    state.setValue(value);
                    break;
                }
            case 3:
                {
                    String value = this.value;
                    state.setValue(value);
                    break;
                }
            case 4:
                {
                    String value = this.value;
                    state.setValue(value);
                    break;
                }
            case 5:
                {
                    String value = this.value;
                    state.setValue(value);
                    break;
                }
            case 6:
                {
                    String value = this.value;
                    state.setValue(value);
                    break;
                }
            case 7:
                {
                    String value = this.value;
                    state.setValue(value);
                    break;
                }
            case 8:
                {
                    String value = this.value;
                    state.setValue(value);
                    break;
                }
            case 9:
                {
                    String value = this.value;
                    state.setValue(value);
                    break;
                }
            case 10:
                {
                    String value = this.value;
                    state.setValue(value);
                    break;
                }
            case 11:
                {
                    String value = this.value;
                    state.setValue(value);
                    break;
                }
            default:
                {
                    String value = this.value;
                    state.setValue(value);
                    break;
                }
        }
        // The callback always returns Unit, whatever the variant.
        return Unit.INSTANCE;
    }
}

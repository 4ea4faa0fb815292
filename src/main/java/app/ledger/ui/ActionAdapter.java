/*
 * Wraps a Function0 and, on invoke, runs it once and returns a value picked by mode. Modes 0 and 1
 * return eb.a0_2.a. Modes 2 to 4 return Boolean true. Any other mode, negatives included, returns
 * the action's own result as a Float clamped to [0, 1].
 */
package app.ledger.ui;

import kotlin.jvm.functions.Function0;

public final class ActionAdapter implements Function0 {

    public final Function0 action;
    public final int mode;

    public ActionAdapter(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (mode) {

            case 0: {
                action.invoke();
                return eb.a0_2.a;
            }

            case 1: {
                action.invoke();
                return eb.a0_2.a;
            }

            case 2: {
                action.invoke();
                return true;
            }
            case 3: {
                action.invoke();
                return true;
            }

            case 4: {
                action.invoke();
                return true;
            }
            default: {
                // clamp the returned value to [0, 1]
                float raw = ((Number) action.invoke()).floatValue();
                // For example, raw -0.5 becomes 0, 1.7 becomes 1, and 0.3 passes through. A NaN
                // fails both comparisons and is returned as NaN. A result that is not a Number
                // throws ClassCastException.
                float lower = raw < 0f ? 0f : raw;
                return Float.valueOf(lower > 1f ? 1f : lower);
            }
        }
    }
}

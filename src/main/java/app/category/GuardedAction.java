/*
 * Runs the wrapped action only when neither the loading flag nor the blocked flag was set at
 * construction.
 */
package app.category;

import kotlin.jvm.functions.Function0;

public final class GuardedAction implements Function0 {
    public final boolean loading;
    public final boolean blocked;
    public final Function0 action;

    public GuardedAction(boolean z, boolean z2, Function0 action) {
        this.loading = z;
        this.blocked = z2;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Both flags are fixed at construction; if either is true, the action is never run.
        if ((!loading && !blocked) == true) {
            action.invoke();
        }
        return eb.a0_2.a;
    }
}

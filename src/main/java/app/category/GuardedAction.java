package app.category;

public final class GuardedAction implements sb.a_2 {
    public final boolean loading;
    public final boolean blocked;
    public final sb.a_2 action;

    public GuardedAction(boolean z, boolean z2, sb.a_2 action) {
        this.loading = z;
        this.blocked = z2;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // action runs only when neither loading nor blocked is true. Otherwise the call does
        // nothing.
        if ((!loading && !blocked) == true) {
            action.invoke();
        }
        return eb.a0_2.a;
    }
}

package app.ledger.ui;

/**
 * Passes the received int value to the state's setter.
 */
public final class IntSetterAction implements sb.d_2 {
    public final int mode;
    public final c1.m1_2 setter;

    public IntSetterAction(final c1.m1_2 state, final int n) {
        this.mode = n;
        this.setter = state;
    }

    @Override
    public final Object invoke(final Object o) {
        // Unboxing throws NullPointerException on null input and ClassCastException on anything
        // that is not an Integer.
        int selected = (Integer)o;
        // Both branches call h the same way, so mode does not change the result.
        switch (this.mode) {
            case 0: {
                this.setter.h(selected);
                break;
            }

            default: {
                this.setter.h(selected);
                break;
            }
        }
        return eb.a0_2.a;
    }
}

/*
 * Click handler that overwrites an integer Compose state without reading it. Kind 0 writes -1, and
 * every other kind, including values outside 0 to 3, writes 0.
 */
package app.ledger.ui;

public final class ResetAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableIntState target;

    public ResetAction(androidx.compose.runtime.MutableIntState target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0:
                target.setIntValue(-1);
                break;
            case 1:
            case 2:
            case 3:
                target.setIntValue(0);
                break;
            default:
                target.setIntValue(0);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

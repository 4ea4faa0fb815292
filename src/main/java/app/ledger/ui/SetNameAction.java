/*
 * Click handler that copies an account's name into nameState and then sets flagState to TRUE. Both
 * kinds run the same two writes, so kind does not change the result.
 */
package app.ledger.ui;

public final class SetNameAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final app.ledger.model.AccountEntity item;
    public final androidx.compose.runtime.MutableState nameState;
    public final androidx.compose.runtime.MutableState flagState;

    public SetNameAction(app.ledger.model.AccountEntity item, androidx.compose.runtime.MutableState nameState, androidx.compose.runtime.MutableState flagState, int kind) {
        this.kind = kind;
        this.item = item;
        this.nameState = nameState;
        this.flagState = flagState;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0: {
                // The name is written before the flag, so it is already in place when the flag is
                // raised.
                nameState.setValue(item.getName());
                flagState.setValue(Boolean.TRUE);
                break;
            }
            default: {
                nameState.setValue(item.getName());
                flagState.setValue(Boolean.TRUE);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

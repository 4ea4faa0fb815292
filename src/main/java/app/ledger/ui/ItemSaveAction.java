/*
 * Zero-argument action that, when run, passes a stored item key and the current values of two
 * Compose states to a three-argument callback, then returns Unit.
 */
package app.ledger.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ItemSaveAction implements Function0 {

    public final int           message;
    public final Function3     callback;
    public final long          itemKey;
    public final MutableState  nameState;
    public final MutableState  flagState;

    public ItemSaveAction(Function3 callback, long id, MutableState n, MutableState f, int message) {
        this.message = message;
        this.callback = callback;
        this.itemKey = id;
        this.nameState = n;
        this.flagState = f;
    }

    @Override
    public final Object invoke() {
        long id = this.itemKey;
        final int messageKind = this.message;
        // Both states are read when the action runs, not when it is built, so the callback sees
        // the latest name and flag; a null flag value fails when it is unboxed.
        String name = (String) this.nameState.getValue();
        boolean flag = (Boolean) this.flagState.getValue();
        // Every value of message reaches the same call with the same three arguments.
        switch (messageKind) {
            case 0: {
                Long longId = Long.valueOf(id);
                this.callback.invoke(longId, name, Boolean.valueOf(flag));
                break;
            }
            default: {
                Long longId = Long.valueOf(id);
                this.callback.invoke(longId, name, Boolean.valueOf(flag));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

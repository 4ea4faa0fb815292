/*
 * Clears three Compose states at once in one of three ways, chosen by kind. Kind 0 turns the
 * primary flag off through DashboardScreenKt.setFlagValue and nulls the other two. Kind 1 empties
 * a set and sets two booleans. Any other kind blanks two strings and clears a flag.
 */
package app.ledger.ui;

public final class ResetStateAction implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final androidx.compose.runtime.MutableState primaryState;
    public final androidx.compose.runtime.MutableState secondaryState;
    public final androidx.compose.runtime.MutableState flagState;

    public ResetStateAction(androidx.compose.runtime.MutableState primaryState, androidx.compose.runtime.MutableState secondaryState, androidx.compose.runtime.MutableState flagState, int i) {
        this.kind = i;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        // The states are raw MutableState, so nothing here checks value types. The caller must
        // pass states that suit the kind: a set and two booleans for kind 1, and two strings and a
        // boolean for the default.
        switch (this.kind) {
            case 0:
                DashboardScreenKt.setFlagValue(primaryState, false);
                secondaryState.setValue(null);
                flagState.setValue(null);
                return eb.a0_2.a;
            case 1:
                // EmptySet.INSTANCE is Kotlin's shared empty set, so the selection becomes empty
                // without allocating a new collection.
                primaryState.setValue(kotlin.collections.EmptySet.INSTANCE);
                secondaryState.setValue(Boolean.FALSE);
                flagState.setValue(Boolean.TRUE);
                return eb.a0_2.a;
            default:
                primaryState.setValue("");
                secondaryState.setValue("");
                flagState.setValue(Boolean.FALSE);
                return eb.a0_2.a;
        }
    }
}

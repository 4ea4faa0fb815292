/*
 * Renders one of two strings taken from a TypeCopy through the same z0.l8_2.b call. Kind 0 shows
 * getNameExample and any other kind shows getNameLabel, so one class can fill two text slots.
 */
package app.ledger.ui;

public final class LabelTextComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final TypeCopy $label;

    public LabelTextComposable(TypeCopy typeCopy, int i) {
        this.kind = i;
        this.$label = typeCopy;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
        switch (this.kind) {
            case 0:
                int intValue = (Integer) changed;
                // changed is a bitmask. When its low two bits equal 2 (for example 6 & 3 = 2),
                // shouldExecute receives false and may report that the body can be skipped, and
                // skipToGroupEnd then keeps the group structure intact.
                if (composer1.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    z0.l8_2.b(this.$label.getNameExample(), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, 0, 0, 262142);
                } else {
                    composer1.skipToGroupEnd();
                }
                return eb.a0_2.a;
            // Any kind other than 0 lands here and reads the label instead of the example.
            default:
                int intValue2 = (Integer) changed;
                if (composer1.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    z0.l8_2.b(this.$label.getNameLabel(), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, 0, 0, 262142);
                } else {
                    composer1.skipToGroupEnd();
                }
                return eb.a0_2.a;
        }
    }
}

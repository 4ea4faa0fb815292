/*
 * Implements Function2 for Compose. It casts obj to a Composer and, when shouldExecute allows,
 * passes a string built from the held HoldingEntity to l8_2.b. switching_field 0 formats the
 * currency into the key. Any other value formats the symbol instead. When execution is not needed,
 * both branches call skipToGroupEnd, and both return Unit.INSTANCE.
 */
package app.ledger.ui;

import app.language.Strings;
import app.ledger.model.HoldingEntity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import z0.l8_2;

public final class PriceEditContent implements Function2 {
    public final int switching_field;
    /**
     * The entity's getters are read only inside an executing branch, so a skipped call never
     * touches it.
     */
    public final HoldingEntity unitInfo;

    public PriceEditContent(HoldingEntity unitInfo, int switchingField) {
        this.switching_field = switchingField;
        this.unitInfo = unitInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int switchingField = this.switching_field;
        // The cast happens once, before the switch, because both branches need the composer. A
        // non-Composer obj throws before any branch runs.
        Composer composer = (Composer) obj;
        switch (switchingField) {
            case 0:
                {
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        l8_2.b(Strings.get("Current Unit Price (%s)", unitInfo.getCurrency()), null, 0L, 0L, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    if (composer.shouldExecute(dirty, force)) {
                        l8_2.b(Strings.get("Update %s", unitInfo.getSymbol()), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

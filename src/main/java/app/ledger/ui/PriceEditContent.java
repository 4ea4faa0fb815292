package app.ledger.ui;

import app.language.Strings;
import app.ledger.model.HoldingEntity;
import app.layout.function.l8_2;

/**
 * These two labels read unitInfo at draw time. Index 0 shows the price with its currency, and any
 * other index shows the symbol.
 */
public final class PriceEditContent implements sb.f {
    public final int switching_field;
    public final HoldingEntity unitInfo;

    public PriceEditContent(HoldingEntity unitInfo, int switchingField) {
        this.switching_field = switchingField;
        // unitInfo is not checked for null. A null value fails only when a label is drawn, not
        // here.
        this.unitInfo = unitInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int switchingField = this.switching_field;
        // The composer is cast once before the switch, so a wrong obj fails for both labels alike.
        c1.m_2 composer = (c1.m_2) obj;
        switch (switchingField) {
            case 0:
                {
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    c1.l0_2 composerImpl = (c1.l0_2) composer;
                    if (composerImpl.T(force, dirty)) {
                        l8_2.b(Strings.get("Current Unit Price (%s)", unitInfo.currency), null, 0L, 0L, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composerImpl.W();
                    }
                    return eb.a0_2.a;
                }
            default:
                {
                    int changed = (Integer) obj2;
                    boolean dirty = (changed & 3) != 2;
                    int force = changed & 1;
                    c1.l0_2 composerImpl = (c1.l0_2) composer;
                    if (composerImpl.T(force, dirty)) {
                        l8_2.b(Strings.get("Update %s", unitInfo.symbol), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composerImpl.W();
                    }
                    return eb.a0_2.a;
                }
        }
    }
}

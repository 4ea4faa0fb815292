package app.category;

import app.language.Strings;
import app.ledger.ui.DashboardScreenKt;
import app.finance.Essentiality;

import app.layout.function.l8_2;

/**
 * Kind 0 draws the item's label text directly at size 13. Kind 1 delegates to
 * DashboardScreenKt.showEssentialityLabel. Only the constructor chosen sets kind.
 */
public final class ErrorMessageContent implements sb.f {
    public final int kind;
    public final Essentiality item;

    public ErrorMessageContent(Essentiality item) {
        kind = 0;
        this.item = item;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0:
                {
                    c1.m_2 composer = (c1.m_2) composerObj;
                    int changed = (Integer) changedObj;
                    // When the low two bits of changed equal 2, T may skip. Then only W runs and
                    // no text is emitted.
                    boolean notSkippable = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    c1.l0_2 composerImpl = (c1.l0_2) composer;
                    if (composerImpl.T(forceFlag, notSkippable)) {
                        l8_2.b(Strings.getString(item.label), null, 0L, cd.l_2.z(13), null, 0L, null, null, 0L, 0,
                                false, 0, 0, null,
                                null, composer, 24576, 0, 262126);
                    } else {
                        composerImpl.W();
                    }
                    return eb.a0_2.a;
                }
            default:
                {
                    c1.m_2 composer = (c1.m_2) composerObj;
                    int changed = c1.s_2.F(1);
                    DashboardScreenKt.showEssentialityLabel(item, composer, changed);
                    return eb.a0_2.a;
                }
        }
    }

    /**
     * changedFlags is ignored. The kind 1 branch always passes a fixed 1 through F.
     */
    public ErrorMessageContent(Essentiality item, int changedFlags) {
        kind = 1;
        this.item = item;
    }
}

package app.ledger.ui;

import ledger.ActionsState;

/**
 * Holds the twelve arguments for DashboardScreen and passes them through unchanged.
 */
public final class SectionBlock implements sb.f {
    public final ActionsState slot0;

    public final sb.a_2 slot1;
    public final sb.a_2 slot10;
    public final sb.a_2 slot11;
    public final sb.a_2 slot2;
    public final sb.a_2 slot3;
    public final sb.a_2 slot4;
    public final sb.a_2 slot5;
    public final sb.a_2 slot6;
    public final sb.a_2 slot7;
    public final sb.a_2 slot8;
    public final sb.a_2 slot9;

    public SectionBlock(ActionsState slot0, sb.a_2 slot1, sb.a_2 slot2, sb.a_2 slot3, sb.a_2 slot4, sb.a_2 slot5,
            sb.a_2 slot6, sb.a_2 slot7, sb.a_2 slot8, sb.a_2 slot9, sb.a_2 slot10, sb.a_2 slot11, int changed) {
        this.slot0 = slot0;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.slot5 = slot5;
        this.slot6 = slot6;
        this.slot7 = slot7;
        this.slot8 = slot8;
        this.slot9 = slot9;
        this.slot10 = slot10;
        this.slot11 = slot11;
    }

    /**
     * The slots are forwarded in declaration order, slot0 through slot11. changedObj must be a
     * non-null Integer, but 1 is passed to F instead of its value.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        c1.m_2 composer = (c1.m_2) composerObj;
        ((Integer) changedObj).getClass();
        int changed = c1.s_2.F(1);
        DashboardScreenKt.DashboardScreen(slot0, slot1, slot2, slot3, slot4, slot5, slot6, slot7, slot8, slot9, slot10,
                slot11, composer, changed);
        return eb.a0_2.a;
    }

}

/*
 * Carries a MainViewModel and eleven Function0 callbacks and, when invoked as a composable lambda,
 * passes them to DashboardScreen in slot order 0 through 11.
 */
package app.ledger.ui;

import androidx.compose.runtime.Composer;
import app.ledger.actions.MainViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionBlock implements Function2 {
    public final MainViewModel slot0;

    /**
     * Fields are declared out of numeric order, but the constructor assigns each one by name, so
     * slotN always holds the Nth callback argument.
     */
    public final Function0 slot1;
    public final Function0 slot10;
    public final Function0 slot11;
    public final Function0 slot2;
    public final Function0 slot3;
    public final Function0 slot4;
    public final Function0 slot5;
    public final Function0 slot6;
    public final Function0 slot7;
    public final Function0 slot8;
    public final Function0 slot9;

    public SectionBlock(MainViewModel slot0, Function0 slot1, Function0 slot2, Function0 slot3, Function0 slot4, Function0 slot5,
            Function0 slot6, Function0 slot7, Function0 slot8, Function0 slot9, Function0 slot10, Function0 slot11, int changed) {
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

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        int changed = c1.s_2.F(1);
        DashboardScreenKt.DashboardScreen(slot0, slot1, slot2, slot3, slot4, slot5, slot6, slot7, slot8, slot9, slot10,
                slot11, composer, changed);
        return kotlin.Unit.INSTANCE;
    }

}

/*
 * Supplies a starting value chosen by a fixed index: each invoke runs one switch branch and
 * returns one object. Most indexes return c1.s_2.v applied to a constant, one of Boolean.FALSE,
 * "", "0", null, fb.s_2.p or DatePreset.THIS_MONTH. Index 15 and the default return Compose int
 * state instead, and index 1 returns a RawWorkInfoDao_Impl built over the database field. Only the
 * database constructor assigns that field, so instances made with the int constructor carry none.
 */
package app.category;

import androidx.work.impl.WorkDatabase_Impl;
import app.finance.DatePreset;
import app.ledger.ui.AnalyticsScreen;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.work.impl.model.RawWorkInfoDao_Impl;
import kotlin.jvm.functions.Function0;

public final class InitialValueSupplier implements Function0 {
    /**
     * Fixed at construction. Values 0 to 28 select a branch, and any other value, including
     * negatives, falls through to mutableIntStateOf(-1).
     */
    public final int index;
    /** The database kind 1's DAO is built on (null for the other kinds). */
    private WorkDatabase_Impl database;

    public InitialValueSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return c1.s_2.v(Boolean.FALSE);
            case 1:
                // Passes the field as it stands, which is still null when the int constructor was
                // used. A new DAO object is built on every invoke.
                return new RawWorkInfoDao_Impl(database);
            case 2:
                return c1.s_2.v("");
            case 3:
                return c1.s_2.v(Boolean.FALSE);
            case 4:
                return c1.s_2.v("0");
            case 5:
                return c1.s_2.v("");
            case 6:
                return c1.s_2.v("");
            case 7:
                return c1.s_2.v(null);
            case 8:
                return c1.s_2.v(Boolean.FALSE);
            case 9:
                return c1.s_2.v("");
            case 10:
                return c1.s_2.v(fb.s_2.p);
            case 11:
                return c1.s_2.v(null);
            case 12:
                return c1.s_2.v("");
            case 13:
                return c1.s_2.v("");
            case 14:
                return c1.s_2.v(Boolean.FALSE);
            case 15:
                // The starting int is xb.e.f of 0, 0 and cd.l_2.w applied to
                // AnalyticsScreen.analyticsTabs. That field is read at invoke time, so the value
                // follows the tabs as they are at that moment.
                return SnapshotIntStateKt.mutableIntStateOf(xb.e.f(0, 0, cd.l_2.w(AnalyticsScreen.analyticsTabs)));
            case 16:
                return c1.s_2.v(DatePreset.THIS_MONTH);
            case 17:
                return c1.s_2.v(null);
            case 18:
                return c1.s_2.v(null);
            case 19:
                return c1.s_2.v(Boolean.FALSE);
            case 20:
                return c1.s_2.v(Boolean.FALSE);
            case 21:
                return c1.s_2.v(Boolean.FALSE);
            case 22:
                return c1.s_2.v(Boolean.FALSE);
            case 23:
                return c1.s_2.v(Boolean.FALSE);
            case 24:
                return c1.s_2.v(Boolean.FALSE);
            case 25:
                return c1.s_2.v(Boolean.FALSE);
            case 26:
                return c1.s_2.v(Boolean.FALSE);
            case 27:
                return c1.s_2.v(null);
            case 28:
                return c1.s_2.v(null);
            default:
                // -1 is the starting value for every index above 28 or below 0.
                return SnapshotIntStateKt.mutableIntStateOf(-1);
        }
    }

    /**
     * Index is always 1, so invoke returns a fresh RawWorkInfoDao_Impl over the database.
     */
    public InitialValueSupplier(WorkDatabase_Impl workDatabase_Impl) {
        this.index = 1;
        this.database = workDatabase_Impl;
    }
}

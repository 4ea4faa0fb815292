package app.category;

import androidx.work.impl.WorkDatabase_Impl;
import app.finance.DatePreset;
import app.ledger.ui.AnalyticsScreen;

/**
 * Supplies one initial value per index, mostly false, empty text or null wrapped by c1.s_2.v. Any
 * index outside 0 to 28 yields a c1.m1_2 holding -1.
 */
public final class InitialValueSupplier implements sb.a_2 {
    public final int index;

    public InitialValueSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return c1.s_2.v(Boolean.FALSE);
            case 1:
                // A new s6.f is built on every call, so no two calls share one.
                return new s6.f();
            case 2:
                return c1.s_2.v("");
            case 3:
                return c1.s_2.v(Boolean.FALSE);
            case 4:
                // This slot starts as the text "0", not as an empty string like its neighbours.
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
                return new c1.m1_2(xb.e.f(0, 0, cd.l_2.w(AnalyticsScreen.tabs)));
            case 16:
                return c1.s_2.v(DatePreset.MONTH_1);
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
                return new c1.m1_2(-1);
        }
    }

    /**
     * The argument is ignored. Index is always 1, so invoke returns a fresh s6.f.
     */
    public InitialValueSupplier(WorkDatabase_Impl workDatabase_Impl) {
        this.index = 1;
    }
}

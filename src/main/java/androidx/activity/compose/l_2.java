/*
 * Function2 that passes a stored Function1 and int, with the composer, to reportDrawnAfterRestart
 * for kinds 0 and 1, or to AnalyticsScreen.tabRow for any other kind.
 */
package androidx.activity.compose;

import app.ledger.ui.AnalyticsScreen;

import androidx.compose.runtime.Composer;
import c1.s_2;

import eb.a0_2;

public final class l_2 implements kotlin.jvm.functions.Function2 {
    public final int p;
    public final int r;
    public final kotlin.jvm.functions.Function1 q;

    /**
     * The kind argument is not stored. This constructor always sets p to 2, so its instances
     * always take the tabRow branch.
     */
    public l_2(int r, kotlin.jvm.functions.Function1 q, int kind) {
        p = 2;
        this.r = r;
        this.q = q;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.p;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (kind) {
            case 0:
                return ActivityComposeLambdas.reportDrawnAfterRestart(this.q, this.r, composer, num.intValue());
            case 1:
                return ActivityComposeLambdas.reportDrawnAfterRestart(this.q, this.r, composer, num.intValue());
            default:
                // The incoming flags are not passed on; tabRow receives s_2.F(1) instead.
                num.intValue();
                int updatedFlags = s_2.F(1);
                AnalyticsScreen.tabRow(this.q, this.r, composer, updatedFlags);
                return a0_2.a;
        }
    }

    /**
     * Unlike the first constructor, this one stores the given kind, so all three branches can be
     * reached.
     */
    public l_2(kotlin.jvm.functions.Function1 callback, int value, int kind) {
        p = kind;
        q = callback;
        r = value;
    }
}

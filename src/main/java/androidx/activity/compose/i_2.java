/*
 * Function2 that passes a stored Function0 and int, plus the composer and flags it receives, to
 * the restart call for kind 0 or to the restart-end call otherwise.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;

public final class i_2 implements kotlin.jvm.functions.Function2 {
    public final int p;
    public final kotlin.jvm.functions.Function0 q;
    public final int r;

    public i_2(kotlin.jvm.functions.Function0 predicate, int flags, int kind) {
        p = kind;
        q = predicate;
        r = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.p;
        Composer composer = (Composer) obj;
        // The flags are unboxed before the switch, so both branches need a non-null Integer.
        int flags = (Integer) obj2;
        switch (kind) {
            case 0:
                return ActivityComposeLambdas.reportDrawnWhenRestart(this.q, this.r, composer, flags);
            default:
                return ActivityComposeLambdas.reportDrawnWhenRestartEnd(this.q, this.r, composer, flags);
        }
    }
}

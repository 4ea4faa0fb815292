/*
 * Function2 that passes a composer and an integer of flags to one of two ActivityComposeLambdas
 * restart calls chosen by kind. The stored handler t is cast to Function0 for kind 0 and to
 * Function2 for every other kind, so its actual type must match the kind given.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;

public final class e implements kotlin.jvm.functions.Function2 {
    public final int p;
    public final boolean q;
    public final kotlin.Function t;
    public final int r;
    public final int s;

    /**
     * firstFlags and secondFlags are passed unchanged, in that order, after the handler.
     */
    public e(boolean enabled, kotlin.Function handler, int firstFlags, int secondFlags, int kind) {
        p = kind;
        q = enabled;
        t = handler;
        r = firstFlags;
        s = secondFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.p) {
            case 0:
                Composer composer = (Composer) obj;
                // Unboxing throws NullPointerException if obj2 is null.
                int flags = (Integer) obj2;
                return ActivityComposeLambdas.backHandlerRestart(this.q, (kotlin.jvm.functions.Function0) this.t, this.r, this.s, composer, flags);
            default:
                Composer composer2 = (Composer) obj;
                int flags2 = (Integer) obj2;
                return ActivityComposeLambdas.predictiveBackHandlerRestart(this.q, (kotlin.jvm.functions.Function2) this.t, this.r, this.s, composer2, flags2);
        }
    }
}

package androidx.activity.compose;

import app.coroutine.t_2;

public final class g_2 implements sb.d_2 {
    public final int p;

    public g_2(int kind) {
        p = kind;
    }

    /**
     * Kind 0 expects an a_2 argument, and any other kind a t_2.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.p) {
            case 0:
                return ReportDrawnComposition.b((sb.a_2) obj);
            default:
                return LocalActivityKt.a((t_2) obj);
        }
    }
}

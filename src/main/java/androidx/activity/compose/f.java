package androidx.activity.compose;

import androidx.lifecycle.v_2;

import app.coroutine.e0_2;

import app.activity.h0_2;
import app.activity.z_2;

/**
 * Kind 0 expects s to be a PredictiveBackHandlerCallback, and any other kind a BackHandler
 * callback. A mismatched pairing fails with ClassCastException.
 */
public final class f implements sb.d_2 {
    public final int p;
    public final h0_2 q;
    public final v_2 r;
    public final z_2 s;

    public f(h0_2 dispatcher, v_2 lifecycleOwner, z_2 callback, int kind) {
        p = kind;
        q = dispatcher;
        r = lifecycleOwner;
        s = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.p) {
            case 0:
                e0_2 scope = (e0_2) obj;
                return PredictiveBackHandlerKt.a(this.q, this.r, (PredictiveBackHandlerCallback) this.s, scope);
            default:
                e0_2 scope2 = (e0_2) obj;
                return BackHandlerKt.b(this.q, this.r, (BackHandlerKt$BackHandler$backCallback$1$1) this.s, scope2);
        }
    }
}

/*
 * Function0 that runs one of five actions on a stored target, with kind choosing the action and
 * the boolean flag steering it. Every case except 0 returns a0_2.a, and case 2 may rethrow. The
 * two constructors differ only in argument order.
 */
package androidx.activity.compose;

import android.database.SQLException;

import com.raltezo.app.MainActivity;

import app.activity.j0_2;
import app.activity.k0_2;
import app.activity.s_2;

import eb.a0_2;

import kotlinx.coroutines.CompletableDeferred;

import app.raltezo.ui.MainActivityCompanion;

public final class d_2 implements kotlin.jvm.functions.Function0 {
    public final int p;
    public final Object r;
    public final boolean q;

    public d_2(Object target, boolean flag, int kind) {
        p = kind;
        r = target;
        q = flag;
    }

    @Override
    public final Object invoke() {
        int kind = this.p;
        kotlin.Unit unit = a0_2.a;
        boolean flag = this.q;
        Object target = this.r;
        switch (kind) {
            case 0:
                // Unlike the other cases, this returns BackHandlers.c's result directly rather
                // than the unit value.
                return BackHandlers.c((androidx.activity.OnBackPressedCallback) target, flag);
            case 1:
                // When flag is false nothing happens. When it is true, the holder's pending
                // deferred, if any, is completed with the unit value.
                t0.b_2 holder = (t0.b_2) target;
                if (flag) {
                    kotlinx.coroutines.CompletableDeferred pending = holder.i();
                    if (pending != null) {
                        ((kotlinx.coroutines.CompletableDeferred) pending).complete(unit);
                    }
                }
                break;
            case 2:
                p5.e pool = (p5.e) target;
                // flag true means a reader connection. For example, false gives "Timed out
                // attempting to acquire a writer connection.", followed by the writer pool dump
                // (q) and then the reader pool dump (p).
                String role = flag ? "reader" : "writer";
                StringBuilder builder = new StringBuilder();
                builder.append("Timed out attempting to acquire a ".concat(role) + " connection.");
                builder.append("\n\nWriter pool:\n");
                pool.q.d(builder);
                builder.append("Reader pool:");
                builder.append('\n');
                pool.p.d(builder);
                String message = builder.toString();
                // The call always throws; the pool's mode decides whether to rethrow or only log.
                try {
                    f8.f.i0(5, message);
                    throw null;
                } catch (SQLException e) {
                    // Mode 1 rethrows the SQLException and mode 2 prints its stack trace. Any
                    // other mode drops it, and case 2 then returns unit.
                    int mode = pool.v;
                    if (mode == 1) {
                        throw e;
                    }
                    if (mode == 2) {
                        e.printStackTrace();
                        break;
                    }
                }
                break;
            case 3:
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) target;
                // The stored action runs only when flag is true.
                if (flag) {
                    action.invoke();
                    break;
                }
                break;
            default:
                MainActivity mainActivity = (MainActivity) target;
                MainActivityCompanion mainActivityCompanion = MainActivity.Companion;
                // Both arguments are built separately from the same choice: flag true gives
                // k0_2(2, j0_2(1)) and false gives k0_2(1, j0_2(0)).
                s_2.a(mainActivity, flag ? new k0_2(2, new j0_2(1)) : new k0_2(1, new j0_2(0)), flag ? new k0_2(2, new j0_2(1)) : new k0_2(1, new j0_2(0)));
                break;
        }
        return unit;
    }

    /**
     * Fills the same three fields as the first constructor, with flag placed before target.
     */
    public d_2(boolean flag, Object target, int kind) {
        p = kind;
        q = flag;
        r = target;
    }
}

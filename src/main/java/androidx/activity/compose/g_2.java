/*
 * Function1 that routes its argument by kind: 0 treats it as a Function0 for reportDrawnOnChange,
 * and any other kind treats it as a CompositionLocalAccessorScope for localActivity, so the wrong
 * type throws ClassCastException.
 */
package androidx.activity.compose;

import androidx.compose.runtime.CompositionLocalAccessorScope;

public final class g_2 implements kotlin.jvm.functions.Function1 {
    public final int p;

    public g_2(int kind) {
        p = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.p) {
            case 0:
                return ActivityComposeLambdas.reportDrawnOnChange((kotlin.jvm.functions.Function0) obj);
            default:
                return ActivityComposeLambdas.localActivity((CompositionLocalAccessorScope) obj);
        }
    }
}

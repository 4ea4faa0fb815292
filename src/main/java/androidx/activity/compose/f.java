/*
 * Function1 that takes a DisposableEffectScope and passes the stored dispatcher, lifecycle owner
 * and callback to ActivityComposeLambdas.backCallbackEffect. Both branches make the identical
 * call, so the kind value does not change the result.
 */
package androidx.activity.compose;

import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.DisposableEffectScope;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedCallback;

public final class f implements kotlin.jvm.functions.Function1 {
    public final int p;
    public final OnBackPressedDispatcher q;
    public final LifecycleOwner r;
    public final OnBackPressedCallback s;

    /**
     * All three collaborators are fixed at construction and reused on every invoke.
     */
    public f(OnBackPressedDispatcher dispatcher, LifecycleOwner lifecycleOwner, OnBackPressedCallback callback, int kind) {
        p = kind;
        q = dispatcher;
        r = lifecycleOwner;
        s = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.p) {
            case 0:
                DisposableEffectScope scope = (DisposableEffectScope) obj;
                return ActivityComposeLambdas.backCallbackEffect(this.q, this.r, (OnBackPressedCallback) this.s, scope);
            default:
                DisposableEffectScope scope2 = (DisposableEffectScope) obj;
                return ActivityComposeLambdas.backCallbackEffect(this.q, this.r, (OnBackPressedCallback) this.s, scope2);
        }
    }
}

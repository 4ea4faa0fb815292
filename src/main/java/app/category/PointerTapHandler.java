/*
 * Pointer input handler that runs one gesture-handling call for each pointer scope it is given. It
 * passes on the captured state, flags, keys, tap callback and int state. It returns the coroutine
 * suspension marker untouched when the call suspends and a completion value otherwise.
 */
package app.category;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

public final class PointerTapHandler implements PointerInputEventHandler {
    public final androidx.compose.runtime.MutableState state;
    public final int flags;
    public final List keys;
    public final kotlin.jvm.functions.Function0 onTap;
    public final androidx.compose.runtime.MutableIntState scope;

    public PointerTapHandler(androidx.compose.runtime.MutableState state, int flags, List keys, kotlin.jvm.functions.Function0 onTap, androidx.compose.runtime.MutableIntState scope) {
        this.state = state;
        this.flags = flags;
        this.keys = keys;
        this.onTap = onTap;
        this.scope = scope;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope pointerScope, kotlin.coroutines.Continuation continuation) {
        Object result = y.g3_2.d(pointerScope, new k0.e(14), new a1.w_2(state, null), new c0.x_2(pointerScope, flags, keys, onTap, scope, 1), continuation, 1);
        // The marker must be passed back unchanged so the coroutine machinery resumes this call
        // later; turning it into the completion value would end the handler early.
        if (result == jb.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return eb.a0_2.a;
    }
}

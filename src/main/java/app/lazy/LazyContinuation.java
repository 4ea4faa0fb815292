/*
 * A coroutine continuation that carries a suspending scroll on a LazyListState across suspension.
 * On resume it stores the resumed value and calls state.scroll again with itself as the
 * continuation.
 */
package app.lazy;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LazyContinuation extends ContinuationImpl {
    public MutatePriority priority;
    public kotlin.jvm.functions.Function2 block;
    public Object result;
    public int label;
    public final LazyListState state;

    public LazyContinuation(LazyListState state, ContinuationImpl completion) {
        super(completion);
        this.state = state;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the value the suspended call resumed with, so the re-entered scroll can read it.
        result = obj;
        // flags the continuation as resumed before re-entering the suspend call
        label |= Integer.MIN_VALUE;
        return state.scroll(null, null, this);
    }
}

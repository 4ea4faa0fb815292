package app.lazy;

import w.w0;

/**
 * Resume frame for LazyState.d that keeps the resume result and label between suspensions.
 */
public final class LazyContinuation extends kb.c_2 {
    public w0 priority;
    public kb.i_2 block;
    public Object result;
    public int label;
    public final LazyState state;

    public LazyContinuation(LazyState state, kb.c_2 completion) {
        super(completion);
        this.state = state;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // flags the continuation as resumed before re-entering the suspend call
        label |= Integer.MIN_VALUE;
        return state.d(null, null, this);
    }
}

/*
 * Suspension state for CompositeCallback.emit: result keeps the value delivered on resumption and
 * label keeps the step. On resumption emit is re-entered with a null value and this object as its
 * continuation, and whatever emit returns is passed back.
 */
package app.ledger.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PassphraseRetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CompositeCallback owner;

    public PassphraseRetryContinuation(CompositeCallback owner,
                                       Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}

/*
 * Suspension state for MainViewModel.runBackupNow: result holds the value delivered on resumption
 * and label holds the step. Resuming re-enters runBackupNow with this object and returns whatever
 * that call returns.
 */
package app.ledger.actions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MainViewModel owner;

    public ReadContinuation(MainViewModel viewModel,
                            ContinuationImpl continuation) {
        super(continuation);
        owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object resultObj) {
        result = resultObj;
        // Marks the continuation as resumed before re-entering the suspend function
        label |= Integer.MIN_VALUE;
        return owner.runBackupNow(this);
    }
}

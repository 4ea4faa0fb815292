/*
 * Suspension state for the static MainViewModel.restoreFromBytes, with extra fields for passphrase
 * bytes and a LedgerSyncCoroutine that this class only declares. Resuming stores the delivered
 * value and re-enters restoreFromBytes with the owner, null for both middle arguments, and this
 * continuation.
 */
package app.ledger.actions;

import app.ui.LedgerSyncCoroutine;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UnlockContinuation extends ContinuationImpl {
    public byte[] passphraseBytes;
    public Object result;
    public LedgerSyncCoroutine keyHolder;
    public int label;
    public final MainViewModel owner;

    public UnlockContinuation(MainViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object resultObj) {
        result = resultObj;
        // Marks the continuation as resumed before re-entering the suspend function
        label |= Integer.MIN_VALUE;
        return MainViewModel.restoreFromBytes(owner, null, null, this);
    }
}

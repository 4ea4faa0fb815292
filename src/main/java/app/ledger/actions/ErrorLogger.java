/*
 * Coroutine body that posts a failure message into a MainViewModel's messageState: kind 0 reports
 * a failed save and any other kind a failed report export. create copies the view model, throwable
 * and kind into a fresh instance bound to the given continuation. invoke runs that copy's
 * invokeSuspend at once, so the body finishes without suspending and yields Unit. The throwable's
 * message fills the %s slot of the chosen format string.
 */
package app.ledger.actions;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import k6.k0_2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import t.HashCombiner;

public final class ErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the message: 0 means a save failure, and every other value is handled as an export
     * failure.
     */
    public final int kind;
    public final MainViewModel owner;
    public final Throwable error;

    public ErrorLogger(MainViewModel viewModel, Throwable throwable, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        owner = viewModel;
        error = throwable;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Throwable throwable;
        MainViewModel viewModel;
        // The obj argument is ignored; any kind other than 0 is rebuilt as kind 1, which
        // invokeSuspend treats the same way as the original value.
        switch (kind) {
            case 0:
                viewModel = owner;
                throwable = error;
                return new ErrorLogger(viewModel, throwable, continuation, 0);
            default:
                viewModel = owner;
                throwable = error;
                return new ErrorLogger(viewModel, throwable, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        int i = kind;
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        Continuation completion = (Continuation) continuation;
        switch (i) {
            case 0: {
                // Each call runs a fresh copy made by create; the copy's return value is dropped
                // and Unit is returned instead.
                ErrorLogger coroutine = (ErrorLogger) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                ErrorLogger coroutine = (ErrorLogger) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = kind;
        MainViewModel viewModel = owner;
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        Throwable throwable = error;

        switch (i) {
            case 0:
                k0_2.Q(obj);
                MutableStateFlow messageState = viewModel.messageState;
                String message = throwable.getMessage();
                // A throwable without a message still produces text, e.g. one whose getMessage()
                // is null posts "Save failed: error".
                if (message == null) {
                    message = "error";
                }

                HashCombiner.postMessage("Save failed: %s", new Object[]{message}, messageState, null);

                break;
            default:
                k0_2.Q(obj);
                MutableStateFlow messageState2 = viewModel.messageState;
                String message2 = throwable.getMessage();
                if (message2 == null) {
                    message2 = "error";
                }

                HashCombiner.postMessage("Failed to export report: %s", new Object[]{message2}, messageState2, null);

                break;
        }

        return unit;
    }
}

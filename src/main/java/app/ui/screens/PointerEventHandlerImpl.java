/*
 * For each pointer input session, builds three pieces and launches a BackgroundJob that combines
 * them through CoroutineLauncher.launch. They are a SyncCollector from the coroutine scope, the
 * data state and the interaction source; a kind-0 StateUpdater over the model state; and a
 * PressGestureScopeImpl over the pointer scope.
 */
package app.ui.screens;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import app.coroutine.BackgroundJob;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.gestures.PressGestureScopeImpl;
import app.gesture.FlowBuilder;
import app.gesture.FlowScope;
import app.ui2.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerEventHandlerImpl implements PointerInputEventHandler {

    public final CoroutineScope listener;
    public final MutableState data;
    public final MutableInteractionSource collector;
    public final MutableState model;
    public PointerEventHandlerImpl(CoroutineScope composable, MutableState updater, MutableInteractionSource inspectable, MutableState inline) {
        this.listener = composable;
        this.data = updater;
        this.collector = inspectable;
        this.model = inline;
    }
    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        MutableInteractionSource emitter = collector;
        CoroutineScope coroutineScope = listener;
        MutableState updater = data;
        SyncCollector interceptor = new SyncCollector(coroutineScope, updater, emitter);
        MutableState generator = model;
        StateUpdater stateUpdater = new StateUpdater(0, generator);
        FlowScope inspectable = FlowBuilder.INSTANCE;
        // A new press scope is created on each invocation, so press tracking starts fresh whenever
        // the pointer input restarts.
        PressGestureScopeImpl source = new PressGestureScopeImpl(scope);
        Object saved = CoroutineLauncher.launch(new BackgroundJob(scope, interceptor, stateUpdater, source, null, 12), continuation);
        CoroutineSingletons result = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // A suspended launch is returned unchanged so the caller suspends; any other result is
        // reported as Unit.
        if (saved != result) {
            saved = unit;
        }
        return saved == result ? saved : unit;
    }
}

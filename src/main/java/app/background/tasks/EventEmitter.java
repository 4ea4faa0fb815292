/*
 * Publishes Interaction values into the events shared flow, created through j0_2.a with 16, 1 and
 * DROP_OLDEST, either suspending through emit or without suspending through tryEmit.
 */
package app.background.tasks;

import kotlinx.coroutines.flow.MutableSharedFlow;
import androidx.compose.foundation.interaction.Interaction;
import gc.j0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;

/** Emitter that publishes DebtSummary events. */
public final class EventEmitter {
  public final MutableSharedFlow events = j0_2.a(16, 1, BufferOverflow.DROP_OLDEST);

  public final Object emit(Interaction event, Continuation<? super Unit> cont) {
    Object __ = events.emit(event, cont);
    // The suspend marker goes back unchanged so the caller's coroutine suspends; otherwise the
    // emit has finished and Unit is the result.
    if (__ == CoroutineSingletons.COROUTINE_SUSPENDED) return __;
    return Unit.INSTANCE;
  }

  public final void tryEmit(Interaction event) {
    events.tryEmit(event);
  }
}

package app.background.tasks;

import gc.i0_2;
import gc.j0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;

/** Emitter that publishes DebtSummary events. */
public final class EventEmitter {
  /**
   * DROP_OLDEST makes a full buffer discard its oldest event instead of suspending the sender.
   */
  public final i0_2 events = j0_2.a(16, 1, BufferOverflow.DROP_OLDEST);

  public final Object emit(DebtSummary event, Continuation<? super Unit> cont) {
    Object __ = events.b(event, cont);
    // Returning the suspension marker as is lets the caller's coroutine suspend.
    if (__ == CoroutineSingletons.COROUTINE_SUSPENDED) return __;
    return Unit.INSTANCE;
  }

  public final void tryEmit(DebtSummary event) {
    events.q(event);
  }
}

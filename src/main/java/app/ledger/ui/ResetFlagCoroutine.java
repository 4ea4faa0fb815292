/*
 * A coroutine body that, when enabled, sets a state flag to TRUE and then calls the given action.
 * create makes a copy bound to a new continuation. invoke makes such a copy and runs its body at
 * once with eb.a0_2.a, which is a kotlin.Unit value.
 */
package app.ledger.ui;

import java.util.List;

public final class ResetFlagCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final boolean enabled;
   public final kotlin.jvm.functions.Function0 action;
   public final androidx.compose.runtime.MutableState state;

   public ResetFlagCoroutine(boolean enabled, kotlin.jvm.functions.Function0 action, androidx.compose.runtime.MutableState state, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.enabled = enabled;
      this.action = action;
      this.state = state;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new ResetFlagCoroutine(this.enabled, this.action, this.state, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ResetFlagCoroutine coroutine = (ResetFlagCoroutine)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = eb.a0_2.a;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      k6.k0_2.Q(result);
      // The flag is set before the action runs, so the action already sees TRUE. When enabled is
      // false, nothing changes.
      if (this.enabled) {
         List groups = AccountsScreen.accountGroups;
         this.state.setValue(Boolean.TRUE);
         this.action.invoke();
      }

      // No path returns the suspended marker, so the body always finishes in one step.
      return eb.a0_2.a;
   }
}

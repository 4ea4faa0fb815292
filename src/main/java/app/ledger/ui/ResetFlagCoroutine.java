package app.ledger.ui;

import java.util.List;

/**
 * Coroutine body: when enabled, it sets state to true and then runs action. When disabled, it does
 * nothing.
 */
public final class ResetFlagCoroutine extends kb.i_2 implements sb.f {
   public final boolean enabled;
   public final sb.a_2 action;
   public final c1.g1_2 state;

   public ResetFlagCoroutine(boolean enabled, sb.a_2 action, c1.g1_2 state, ib.c_2 completion) {
      super(2, completion);
      this.enabled = enabled;
      this.action = action;
      this.state = state;
   }

   @Override
   public final ib.c_2 create(Object value, ib.c_2 completion) {
      return new ResetFlagCoroutine(this.enabled, this.action, this.state, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ResetFlagCoroutine coroutine = (ResetFlagCoroutine)this.create((dc.v_2)scope, (ib.c_2)completion);
      eb.a0_2 unit = eb.a0_2.a;
      // Runs the body directly and always returns unit, because the body never suspends.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      jb.a_2 suspended = jb.a_2.COROUTINE_SUSPENDED;
      k6.k0_2.Q(result);
      if (this.enabled) {
         List groups = AccountsScreen.accountGroups;
         // The flag is set before action runs, so action already sees it as true.
         this.state.setValue(Boolean.TRUE);
         this.action.invoke();
      }

      return eb.a0_2.a;
   }
}

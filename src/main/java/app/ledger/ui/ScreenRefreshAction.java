/*
 * Composes DashboardScreenKt.TransactionsScreen for host, using flags derived from the stored
 * flags. Every mode value reaches that same call.
 */
package app.ledger.ui;

import app.ledger.actions.MainViewModel;

public final class ScreenRefreshAction implements kotlin.jvm.functions.Function2 {
   public final int mode;
   public final MainViewModel host;
   public final int flags;

   public ScreenRefreshAction(MainViewModel host, int flags, int mode) {
      this.mode = mode;
      this.host = host;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int updated;
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      ((Integer)changedArg).intValue();
      switch(this.mode) {
      case 0:
         // Bit 1 is always set before the value goes to c1.s_2.F. For example, flags 6 becomes 7,
         // and flags 7 stays 7.
         updated = c1.s_2.F(this.flags | 1);
         DashboardScreenKt.TransactionsScreen(this.host, composer, updated);
         break;
      case 1:
         updated = c1.s_2.F(this.flags | 1);
         DashboardScreenKt.TransactionsScreen(this.host, composer, updated);
         break;
      case 2:
         updated = c1.s_2.F(this.flags | 1);
         DashboardScreenKt.TransactionsScreen(this.host, composer, updated);
         break;
      default:
         updated = c1.s_2.F(this.flags | 1);
         DashboardScreenKt.TransactionsScreen(this.host, composer, updated);
      }

      return kotlin.Unit.INSTANCE;
   }
}

/*
 * Composes one of three screens with the same view model and two callbacks, picked by mode: 0 for
 * AnalyticsScreen.Content, 1 for DashboardScreenKt.DualActionScreen, and any other value for
 * DashboardScreenKt.DualActionPanel.
 */
package app.ledger.ui;

import app.ledger.actions.MainViewModel;

public final class ScreenActionHandler implements kotlin.jvm.functions.Function2 {
   public final int mode;
   public final MainViewModel viewModel;
   public final kotlin.jvm.functions.Function0 primaryAction;
   public final kotlin.jvm.functions.Function0 secondaryAction;

   public ScreenActionHandler(MainViewModel viewModel, kotlin.jvm.functions.Function0 primaryAction, kotlin.jvm.functions.Function0 secondaryAction, int flags, int mode) {
      this.mode = mode;
      this.viewModel = viewModel;
      this.primaryAction = primaryAction;
      this.secondaryAction = secondaryAction;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int updated;
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      ((Integer)changedArg).getClass();
      switch(this.mode) {
      case 0:
         // Each branch passes c1.s_2.F(1) as the screen's flags, so the outcome depends only on
         // mode and the stored fields.
         updated = c1.s_2.F(1);
         AnalyticsScreen.Content(this.viewModel, this.primaryAction, this.secondaryAction, composer, updated);
         break;
      case 1:
         updated = c1.s_2.F(1);
         DashboardScreenKt.DualActionScreen(this.viewModel, this.primaryAction, this.secondaryAction, composer, updated);
         break;
      default:
         updated = c1.s_2.F(1);
         DashboardScreenKt.DualActionPanel(this.viewModel, this.primaryAction, this.secondaryAction, composer, updated);
      }

      return kotlin.Unit.INSTANCE;
   }
}

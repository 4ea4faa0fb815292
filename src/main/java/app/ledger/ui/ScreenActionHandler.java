package app.ledger.ui;

import app.ledger.actions.MainViewModel;

/**
 * Renders one of three screens with viewModel and both actions. Mode 0 renders
 * AnalyticsScreen.Content, mode 1 DualActionScreen, and any other mode DualActionPanel.
 */
public final class ScreenActionHandler implements sb.f {
   public final int mode;
   public final MainViewModel viewModel;
   public final sb.a_2 primaryAction;
   public final sb.a_2 secondaryAction;

   public ScreenActionHandler(MainViewModel viewModel, sb.a_2 primaryAction, sb.a_2 secondaryAction, int flags, int mode) {
      this.mode = mode;
      this.viewModel = viewModel;
      this.primaryAction = primaryAction;
      this.secondaryAction = secondaryAction;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int updated;
      c1.m_2 composer = (c1.m_2)composerArg;
      ((Integer)changedArg).getClass();
      switch(this.mode) {
      case 0:
         // Every mode passes c1.s_2.F(1), whatever the incoming changed value.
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

      return eb.a0_2.a;
   }
}

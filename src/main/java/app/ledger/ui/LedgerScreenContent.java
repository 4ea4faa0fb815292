package app.ledger.ui;

import app.ledger.actions.MainViewModel;

/**
 * Composable text buttons wired to viewModel. Mode 0 draws a row of two buttons; mode 1 and all
 * other modes draw one button each.
 */
public final class LedgerScreenContent implements sb.f {
   public final int mode;
   public final MainViewModel viewModel;

   public LedgerScreenContent(MainViewModel viewModel, int mode) {
      this.mode = mode;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.mode) {
      case 0: {
         c1.m_2 composer = (c1.m_2)composerArg;
         int changed = (Integer)changedArg;
         // The content is skipped only when the low two bits of changed equal 2, that is, bit 2
         // set and bit 1 clear.
         boolean shouldCompose = (changed & 3) != 2;
         c1.l0_2 composerImpl = (c1.l0_2)composer;
         if (composerImpl.T(changed & 1, shouldCompose)) {
            // Row holding two text buttons.
            c0.b2_2 rowPolicy = c0.z1_2.a(c0.h_2.a, s1.b_2.y, composer, 0);
            int compositeKey = Long.hashCode(composerImpl.T);
            c1.t1_2 locals = composerImpl.m();
            s1.q_2 modifier = s1.a_2.c(composer, s1.n_2.a);
            s2.h_2.o.getClass();
            s2.f nodeFactory = s2.g_2.b;
            composerImpl.e0();
            if (composerImpl.S) {
               composerImpl.l(nodeFactory);
            } else {
               composerImpl.o0();
            }

            // The row's policy, locals, key and modifier are applied before its two buttons. The
            // q(true) after the buttons pairs with this opening.
            c1.s_2.D(composer, rowPolicy, s2.g_2.f_2);
            c1.s_2.D(composer, locals, s2.g_2.e_2);
            c1.s_2.D(composer, compositeKey, s2.g_2.g);
            c1.s_2.z(composer, s2.g_2.h);
            c1.s_2.D(composer, modifier, s2.g_2.d);
            MainViewModel viewModel = this.viewModel;
            // Each action is rebuilt only when the viewModel check returns true or the slot holds
            // the empty marker. Otherwise the stored instance is reused.
            boolean firstChanged = composerImpl.i(viewModel);
            Object firstAction = composerImpl.Q();
            c1.e emptySlot = c1.l_2.a;
            if (firstChanged || firstAction == emptySlot) {
               // Code 4 goes with rowButtonLabelStart and code 5 with rowButtonLabelEnd.
               firstAction = new ViewModelAction(viewModel, 4);
               composerImpl.l0(firstAction);
            }

            z0.p6_2.j((sb.a_2)firstAction, null, false, null, null, null, DashboardScreenKt.rowButtonLabelStart, composer, 805306368, 510);
            boolean secondChanged = composerImpl.i(viewModel);
            Object secondAction = composerImpl.Q();
            if (secondChanged || secondAction == emptySlot) {
               secondAction = new ViewModelAction(viewModel, 5);
               composerImpl.l0(secondAction);
            }

            z0.p6_2.j((sb.a_2)secondAction, null, false, null, null, null, DashboardScreenKt.rowButtonLabelEnd, composer, 805306368, 510);
            composerImpl.q(true);
         } else {
            composerImpl.W();
         }

         return eb.a0_2.a;
      }
      case 1: {
         c1.m_2 composer = (c1.m_2)composerArg;
         int changed = (Integer)changedArg;
         boolean shouldCompose = (changed & 3) != 2;
         c1.l0_2 composerImpl = (c1.l0_2)composer;
         if (composerImpl.T(changed & 1, shouldCompose)) {
            MainViewModel viewModel = this.viewModel;
            boolean viewModelChanged = composerImpl.i(viewModel);
            Object action = composerImpl.Q();
            if (viewModelChanged || action == c1.l_2.a) {
               // Code 15 pairs with textButtonLabel here. The default branch uses code 16 with
               // textButtonLabelAlt.
               action = new ViewModelAction(viewModel, 15);
               composerImpl.l0(action);
            }

            z0.p6_2.j((sb.a_2)action, null, false, null, null, null, DashboardScreenKt.textButtonLabel, composer, 805306368, 510);
         } else {
            composerImpl.W();
         }

         return eb.a0_2.a;
      }
      default: {
         c1.m_2 composer = (c1.m_2)composerArg;
         int changed = (Integer)changedArg;
         boolean shouldCompose = (changed & 3) != 2;
         c1.l0_2 composerImpl = (c1.l0_2)composer;
         if (composerImpl.T(changed & 1, shouldCompose)) {
            MainViewModel viewModel = this.viewModel;
            boolean viewModelChanged = composerImpl.i(viewModel);
            Object action = composerImpl.Q();
            if (viewModelChanged || action == c1.l_2.a) {
               action = new ViewModelAction(viewModel, 16);
               composerImpl.l0(action);
            }

            z0.p6_2.j((sb.a_2)action, null, false, null, null, null, DashboardScreenKt.textButtonLabelAlt, composer, 805306368, 510);
         } else {
            composerImpl.W();
         }

         return eb.a0_2.a;
      }
      }
   }
}

/*
 * Draws small button groups that call into the shared MainViewModel, chosen by mode. Mode 0 lays
 * out a row with a start button and an end button. Mode 1 draws one button with the plain label,
 * and any other mode draws one button with the alternate label. Each click handler is a
 * ViewModelAction built from viewModel and a code; it is remembered in the composition and rebuilt
 * only when the viewModel instance changes.
 */
package app.ledger.ui;

import app.ledger.actions.MainViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LedgerScreenContent implements Function2 {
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
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // Only the low two bits of changed matter. A value of 2 there lets shouldExecute skip the
         // body: changed 2 gives false, while changed 0 or 3 gives true.
         boolean shouldCompose = (changed & 3) != 2;
         if (composer.shouldExecute(shouldCompose, changed & 1)) {
            // Row holding two text buttons.
            MeasurePolicy rowPolicy = c0.z1_2.a(c0.h_2.a, s1.b_2.y, composer, 0);
            // The composite key hash is narrowed to an int with Long.hashCode before it goes into
            // the node setup below.
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = s1.a_2.c(composer, s1.n_2.a);
            s2.h_2.o.getClass();
            Function0 nodeFactory = s2.g_2.b;
            // A new node is created on first insertion, and later recompositions reuse the
            // existing node, so the setup calls that follow act on one node either way.
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            c1.s_2.D(composer, rowPolicy, s2.g_2.f_2);
            c1.s_2.D(composer, locals, s2.g_2.e_2);
            c1.s_2.D(composer, compositeKey, s2.g_2.g);
            c1.s_2.z(composer, s2.g_2.h);
            c1.s_2.D(composer, modifier, s2.g_2.d);
            MainViewModel viewModel = this.viewModel;
            // Each rememberedValue call reads the next slot in order, so this first read gets the
            // code-4 action and the second read gets the code-5 action. Adding or moving a
            // remembered value between them would change which slot each read sees.
            boolean firstChanged = composer.changedInstance(viewModel);
            Object firstAction = composer.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            if (firstChanged || firstAction == emptySlot) {
               firstAction = new ViewModelAction(viewModel, 4);
               composer.updateRememberedValue(firstAction);
            }

            z0.p6_2.j((Function0)firstAction, null, false, null, null, null, DashboardScreenKt.getRowButtonLabelStart(), composer, 805306368, 510);
            boolean secondChanged = composer.changedInstance(viewModel);
            Object secondAction = composer.rememberedValue();
            if (secondChanged || secondAction == emptySlot) {
               secondAction = new ViewModelAction(viewModel, 5);
               composer.updateRememberedValue(secondAction);
            }

            z0.p6_2.j((Function0)secondAction, null, false, null, null, null, DashboardScreenKt.getRowButtonLabelEnd(), composer, 805306368, 510);
            // endNode closes the node opened by startReusableNode, so both buttons emitted above
            // sit inside the row.
            composer.endNode();
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         boolean shouldCompose = (changed & 3) != 2;
         if (composer.shouldExecute(shouldCompose, changed & 1)) {
            MainViewModel viewModel = this.viewModel;
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object action = composer.rememberedValue();
            if (viewModelChanged || action == Composer.Companion.getEmpty()) {
               // Mode 1 uses code 15 and other modes use code 16; the code and the label are the
               // only differences between these two branches.
               action = new ViewModelAction(viewModel, 15);
               composer.updateRememberedValue(action);
            }

            z0.p6_2.j((Function0)action, null, false, null, null, null, DashboardScreenKt.getTextButtonLabel(), composer, 805306368, 510);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         boolean shouldCompose = (changed & 3) != 2;
         if (composer.shouldExecute(shouldCompose, changed & 1)) {
            MainViewModel viewModel = this.viewModel;
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object action = composer.rememberedValue();
            if (viewModelChanged || action == Composer.Companion.getEmpty()) {
               action = new ViewModelAction(viewModel, 16);
               composer.updateRememberedValue(action);
            }

            z0.p6_2.j((Function0)action, null, false, null, null, null, DashboardScreenKt.getTextButtonLabelAlt(), composer, 805306368, 510);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      }
   }
}

/*
 * Runs a delete for one item when invoked. Mode 0 treats itemId as a goal and any other mode
 * treats it as a debt. The work goes to dc.x_2.w inside an ActionSuspendLambda. Afterwards the
 * visible flag is hidden and the pending value is cleared.
 */
package app.ledger.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

import app.ledger.actions.ActionSuspendLambda;
import app.ledger.actions.MainViewModel;

public final class DeleteItemAction implements Function0 {
   public final int mode;
   public final MainViewModel viewModel;
   public final String itemId;
   public final MutableState visibleState;
   public final MutableState pendingState;

   public DeleteItemAction(MainViewModel viewModel, String itemId, MutableState visibleState, MutableState pendingState, int mode) {
      this.mode = mode;
      this.viewModel = viewModel;
      this.itemId = itemId;
      this.visibleState = visibleState;
      this.pendingState = pendingState;
   }

   @Override
   public final Object invoke() {
      // Mode 0 pairs the "goalId" key with lambda code 9. Every other value, such as 1, pairs
      // "debtId" with code 5.
      switch(this.mode) {
      case 0: {
         MainViewModel viewModel = this.viewModel;
         String itemId = this.itemId;
         dc.x_2.w(i3.n_2.c(viewModel, itemId, "goalId", viewModel), null, null, new ActionSuspendLambda(viewModel, itemId, null, 9), 3);
         this.visibleState.setValue(Boolean.FALSE);
         this.pendingState.setValue(null);
         break;
      }
      default: {
         MainViewModel viewModel = this.viewModel;
         String itemId = this.itemId;
         dc.x_2.w(i3.n_2.c(viewModel, itemId, "debtId", viewModel), null, null, new ActionSuspendLambda(viewModel, itemId, null, 5), 3);
         this.visibleState.setValue(Boolean.FALSE);
         this.pendingState.setValue(null);
      }
      }

      // Every mode returns the same eb.a0_2.a value, so a caller cannot tell which branch ran from
      // the result.
      return eb.a0_2.a;
   }
}

/*
 * Stores the given transaction into itemState when invoked; every mode value performs that same
 * write and returns eb.a0_2.a.
 */
package app.ledger.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

import app.ledger.model.TransactionEntity;

public final class SetItemAction implements Function0 {
   public final int mode;
   public final TransactionEntity item;
   public final MutableState itemState;

   public SetItemAction(TransactionEntity item, MutableState itemState, int mode) {
      this.mode = mode;
      this.item = item;
      this.itemState = itemState;
   }

   @Override
   public final Object invoke() {
      // mode is kept but does not change the outcome.
      switch(this.mode) {
      case 0:
         this.itemState.setValue(this.item);
         break;
      case 1:
         this.itemState.setValue(this.item);
         break;
      default:
         this.itemState.setValue(this.item);
      }

      return eb.a0_2.a;
   }
}

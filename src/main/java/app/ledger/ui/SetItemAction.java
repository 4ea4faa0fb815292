package app.ledger.ui;

import app.ledger.model.TransactionEntity;

/**
 * Stores item into itemState. Every mode does the same, so mode has no effect on the outcome.
 */
public final class SetItemAction implements sb.a_2 {
   public final int mode;
   public final TransactionEntity item;
   public final c1.g1_2 itemState;

   public SetItemAction(TransactionEntity item, c1.g1_2 itemState, int mode) {
      this.mode = mode;
      this.item = item;
      this.itemState = itemState;
   }

   @Override
   public final Object invoke() {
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

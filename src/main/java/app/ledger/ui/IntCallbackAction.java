package app.ledger.ui;

/**
 * Invokes callback with the fixed value. The branch does not change the call.
 */
public final class IntCallbackAction implements sb.a_2 {
   public final int branch;
   public final sb.d_2 callback;
   public final int value;

   public IntCallbackAction(sb.d_2 callback, int value, int branch) {
      this.branch = branch;
      this.callback = callback;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      switch(this.branch) {
      case 0:
         this.callback.invoke(this.value);
         break;
      default:
         this.callback.invoke(this.value);
      }

      return eb.a0_2.a;
   }
}

/*
 * Wraps a one-argument callback and a fixed int so it can be triggered with no arguments; invoking
 * passes the boxed int to the callback.
 */
package app.ledger.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackAction implements Function0 {
   public final int branch;
   public final Function1 callback;
   public final int value;

   public IntCallbackAction(Function1 callback, int value, int branch) {
      this.branch = branch;
      this.callback = callback;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      // Both branch values end in the same call, so branch does not change the result.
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

/*
 * Reports the current text of valueState to callback, or reports null when the input is not
 * accepted.
 */
package app.ledger.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValidateInputAction implements Function0 {
   public final Function1 callback;
   public final MutableState valueState;
   public final int minimum;
   public final MutableState enabledState;

   public ValidateInputAction(Function1 callback, MutableState valueState, int minimum, MutableState enabledState) {
      this.callback = callback;
      this.valueState = valueState;
      this.minimum = minimum;
      this.enabledState = enabledState;
   }

   @Override
   public final Object invoke() {
      String value = (String)this.valueState.getValue();
      String result;
      // The text is passed only when enabledState is TRUE and minimum is above 0; a minimum of 0
      // sends null even when enabled. enabledState must hold a Boolean.
      if (((Boolean)this.enabledState.getValue()).booleanValue() && this.minimum > 0) {
         result = value;
      } else {
         result = null;
      }

      this.callback.invoke(result);
      return eb.a0_2.a;
   }
}

package app.ledger.ui;

/**
 * Sends the current text to callback only when enabledState is true and minimum is above zero.
 * Otherwise it sends null.
 */
public final class ValidateInputAction implements sb.a_2 {
   public final sb.d_2 callback;
   public final c1.g1_2 valueState;
   public final int minimum;
   public final c1.g1_2 enabledState;

   public ValidateInputAction(sb.d_2 callback, c1.g1_2 valueState, int minimum, c1.g1_2 enabledState) {
      this.callback = callback;
      this.valueState = valueState;
      this.minimum = minimum;
      this.enabledState = enabledState;
   }

   @Override
   public final Object invoke() {
      String value = (String)this.valueState.getValue();
      String result;
      // A minimum of 0 or below always yields null, whatever the flag says.
      if (((Boolean)this.enabledState.getValue()).booleanValue() && this.minimum > 0) {
         result = value;
      } else {
         result = null;
      }

      this.callback.invoke(result);
      return eb.a0_2.a;
   }
}

/*
 * Applies a stored int to a target whose type depends on mode: a MutableState in mode 0, a vb0 in
 * mode 1, and a d9_2 otherwise.
 */
package app.ledger.ui;

import com.google.android.gms.internal.ads.vb0;
import app.layout.function.c9_2;
import app.layout.function.d9_2;

public final class SetIntValueAction implements kotlin.jvm.functions.Function0 {
   public final int mode;
   public final int value;
   public final Object target;

   public SetIntValueAction(int value, Object target, int mode) {
      this.mode = mode;
      this.value = value;
      this.target = target;
   }

   /**
    * Fixes mode to 1, so invoke reads target as a vb0.
    */
   public SetIntValueAction(vb0 target, int value) {
      this.mode = 1;
      this.target = target;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
      case 0:
         ((androidx.compose.runtime.MutableState)this.target).setValue(this.value);
         return eb.a0_2.a;
      case 1:
         // Unlike the other modes, this one returns the result of the call made through the vb0's
         // e field rather than eb.a0_2.a.
         return ((d3.k0_2)((vb0)this.target).e).b.d(this.value);
      default:
         d9_2 state = (d9_2)this.target;
         int current = ((c9_2)state.b.getValue()).a;
         int value = this.value;
         // state.a is called only when the value differs from the current one. With current 3,
         // value 3 does nothing and value 5 calls state.a(5).
         if (value != current) {
            state.a(value);
         }

         return eb.a0_2.a;
      }
   }
}

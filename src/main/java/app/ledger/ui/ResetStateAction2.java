/*
 * A click action that writes text into textState and then updates flagState in a way chosen by
 * mode.
 */
package app.ledger.ui;

public final class ResetStateAction2 implements kotlin.jvm.functions.Function0 {
   public final int mode;
   public final String text;
   public final androidx.compose.runtime.MutableState textState;
   public final androidx.compose.runtime.MutableState flagState;

   public ResetStateAction2(String text, androidx.compose.runtime.MutableState textState, androidx.compose.runtime.MutableState flagState, int mode) {
      this.mode = mode;
      this.text = text;
      this.textState = textState;
      this.flagState = flagState;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
      // Mode 0 stores fb.u_2.p as the flag and mode 1 stores FALSE. Mode 2 hands both states and
      // the text to ExpenseDialogKt.addSearchTag instead of writing them directly. Any other mode
      // stores null.
      case 0:
         this.textState.setValue(this.text);
         this.flagState.setValue(fb.u_2.p);
         break;
      case 1:
         this.textState.setValue(this.text);
         this.flagState.setValue(Boolean.FALSE);
         break;
      case 2:
         ExpenseDialogKt.addSearchTag(this.textState, this.flagState, this.text);
         break;
      default:
         this.textState.setValue(this.text);
         this.flagState.setValue(null);
      }

      return kotlin.Unit.INSTANCE;
   }
}

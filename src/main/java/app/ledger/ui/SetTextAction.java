/*
 * Writes text into textState on invoke. Only when no ReminderEntity was given does it also write
 * value into valueState.
 */
package app.ledger.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

import app.ledger.model.ReminderEntity;

public final class SetTextAction implements Function0 {
   public final String text;
   public final ReminderEntity account;
   public final int value;
   public final MutableState textState;
   public final MutableState valueState;

   public SetTextAction(String text, ReminderEntity account, int value, MutableState textState, MutableState valueState) {
      this.text = text;
      this.account = account;
      this.value = value;
      this.textState = textState;
      this.valueState = valueState;
   }

   @Override
   public final Object invoke() {
      this.textState.setValue(this.text);
      // When a ReminderEntity is present, valueState keeps whatever it already holds. Otherwise
      // the int is boxed and stored.
      if (this.account == null) {
         this.valueState.setValue(this.value);
      }

      return eb.a0_2.a;
   }
}

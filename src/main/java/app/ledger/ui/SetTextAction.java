package app.ledger.ui;

import app.ledger.model.ReminderEntity;

/**
 * Always sets textState to text. valueState takes value only when no ReminderEntity is attached,
 * so an existing one leaves it untouched.
 */
public final class SetTextAction implements sb.a_2 {
   public final String text;
   public final ReminderEntity account;
   public final int value;
   public final c1.g1_2 textState;
   public final c1.g1_2 valueState;

   public SetTextAction(String text, ReminderEntity account, int value, c1.g1_2 textState, c1.g1_2 valueState) {
      this.text = text;
      this.account = account;
      this.value = value;
      this.textState = textState;
      this.valueState = valueState;
   }

   @Override
   public final Object invoke() {
      this.textState.setValue(this.text);
      if (this.account == null) {
         this.valueState.setValue(this.value);
      }

      return eb.a0_2.a;
   }
}

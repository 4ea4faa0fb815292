/*
 * Submits a form in one of two ways, depending on which constructor ran. The reminder constructor
 * (mode 0) gathers the current values of the bound states into a new ReminderEntity and hands it
 * to a callback. The account constructor (mode 1) checks the entered amount, marks the form busy
 * and clears the error. It then passes a BackgroundTask to dc.x_2.w with the stored scope; the
 * task holds the account, the category, the amount, and the notes and category states. The fields
 * are shared between the two modes and hold different types in each.
 */
package app.ledger.ui;

import app.finance.CurrencyFormatter;
import java.text.DecimalFormatSymbols;
import app.ledger.model.AccountEntity;
import app.ledger.model.CategoryEntity;
import app.ledger.model.ReminderEntity;
import tasks.BackgroundTask;

public final class SubmitTransactionAction implements kotlin.jvm.functions.Function0 {
   public final int mode;
   /**
    * target, account, date and profile change type by mode, and invoke casts them to match. A
    * field filled by one constructor must not be read as the other mode's type.
    */
   public final Object target;
   public final String title;
   public final Object account;
   public final androidx.compose.runtime.MutableState nameState;
   public final androidx.compose.runtime.MutableState amountState;
   public final androidx.compose.runtime.MutableState errorState;
   public final Object date;
   public final Object profile;
   public final androidx.compose.runtime.MutableState notesState;
   public final androidx.compose.runtime.MutableState categoryState;
   public final androidx.compose.runtime.MutableState accountState;

   public SubmitTransactionAction(AccountEntity target, String title, kotlinx.coroutines.CoroutineScope account, androidx.compose.runtime.MutableState nameState, androidx.compose.runtime.MutableState amountState, androidx.compose.runtime.MutableState errorState, kotlin.jvm.functions.Function5 date, CategoryEntity profile, androidx.compose.runtime.MutableState notesState, androidx.compose.runtime.MutableState categoryState, androidx.compose.runtime.MutableState accountState) {
      this.mode = 1;
      this.target = target;
      this.title = title;
      this.account = account;
      this.nameState = nameState;
      this.amountState = amountState;
      this.errorState = errorState;
      this.date = date;
      this.profile = profile;
      this.notesState = notesState;
      this.categoryState = categoryState;
      this.accountState = accountState;
   }

   public SubmitTransactionAction(kotlin.jvm.functions.Function1 target, ReminderEntity account, Long date, String title, androidx.compose.runtime.MutableState nameState, androidx.compose.runtime.MutableState amountState, androidx.compose.runtime.MutableState errorState, androidx.compose.runtime.MutableState notesState, androidx.compose.runtime.MutableState categoryState, androidx.compose.runtime.MutableState accountState, androidx.compose.runtime.MutableState profile) {
      this.mode = 0;
      this.target = target;
      this.account = account;
      this.date = date;
      this.title = title;
      this.nameState = nameState;
      this.amountState = amountState;
      this.errorState = errorState;
      this.notesState = notesState;
      this.categoryState = categoryState;
      this.accountState = accountState;
      this.profile = profile;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
      case 0: {
         kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1)this.target;
         ReminderEntity existing = (ReminderEntity)this.account;
         Long dateValue = (Long)this.date;
         androidx.compose.runtime.MutableState countState = (androidx.compose.runtime.MutableState)this.profile;
         long now = System.currentTimeMillis();
         String id;
         // An existing reminder keeps its id. With no reminder, or one whose id is null, a new id
         // comes from t.s0_2.m.
         if (existing == null || (id = existing.getId()) == null) {
            id = t.s0_2.m("toString(...)");
         }

         String name = (String)this.nameState.getValue();
         String amount = (String)this.amountState.getValue();
         // In this mode errorState holds a Number read as a long. Mode 1 stores Strings or null in
         // the same field.
         long amountValue = ((Number)this.errorState.getValue()).longValue();
         String notes = (String)this.notesState.getValue();
         // A missing date becomes 0.
         long dateMs = dateValue != null ? dateValue.longValue() : 0L;
         String category = (String)this.categoryState.getValue();
         String accountName = (String)this.accountState.getValue();
         int count = ((Number)countState.getValue()).intValue();
         // createdAt is copied from an existing reminder, while the later timestamp is always now.
         // For a new reminder, both timestamps are the same now.
         long createdAt = existing != null ? existing.getCreatedAtEpochMs() : now;
         callback.invoke(new ReminderEntity(id, name, amount, dateMs, notes, 0, amountValue, this.title, category, accountName, count, null, createdAt, now, null));
         return eb.a0_2.a;
      }
      default: {
         AccountEntity selectedAccount = (AccountEntity)this.target;
         kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)this.account;
         kotlin.jvm.functions.Function5 onSaved = (kotlin.jvm.functions.Function5)this.date;
         CategoryEntity category = (CategoryEntity)this.profile;
         // Here nameState acts as a busy flag and must hold a Boolean. With an account present,
         // not busy means the amount is parsed, and busy means nothing happens. With no account,
         // the create-account error appears only while accountState is FALSE.
         if (!(Boolean)this.nameState.getValue() && selectedAccount != null) {
            DecimalFormatSymbols symbols = CurrencyFormatter.symbols;
            // The amount string is parsed to minor units, with title as the second argument. A
            // null result, or a value of 0 or below, is rejected with the error message.
            Long amount = CurrencyFormatter.parseMinorUnitsLocale((String)this.amountState.getValue(), this.title);
            if (amount != null && amount > 0L) {
               // The busy flag is set before the task is handed off, so a second invoke while it
               // is TRUE skips the submit.
               this.nameState.setValue(Boolean.TRUE);
               this.errorState.setValue(null);
               dc.x_2.w(scope, null, null, new BackgroundTask(onSaved, selectedAccount, category, amount, this.notesState, this.categoryState, null, 2), 3);
            } else {
               this.errorState.setValue("Enter a valid amount above zero");
            }
         } else if (!(Boolean)this.accountState.getValue() && selectedAccount == null) {
            this.errorState.setValue("Create an account in RalteZo first");
         }

         return eb.a0_2.a;
      }
      }
   }
}

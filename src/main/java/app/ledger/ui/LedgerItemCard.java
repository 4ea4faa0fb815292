/*
 * Renders one savings-goal row of a lazy list. The list calls invoke with the item scope, the row
 * index, the composer and the change flags, and the row reads the goal at that index from items.
 * From that goal it derives progress for profileId, a theme-based color, and a subtitle made of
 * the linked account name and the formatted target date. It then draws a Card.ItemCard whose click
 * action is a remembered GoalClickAction and whose body is a GoalCardContent built from these
 * values and the shared amount and notes states.
 */
package app.ledger.ui;

import app.category.Card;
import app.finance.AnalyticsCalculator;
import app.finance.GoalProgress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import app.ledger.model.AccountEntity;
import app.ledger.model.SavingsGoalEntity;
import app.language.Strings;
import app.theme.AppTheme;
import app.ledger.actions.MainViewModel;

public final class LedgerItemCard implements kotlin.jvm.functions.Function4 {
   public final ArrayList items;
   public final String profileId;
   public final Map accountsById;
   public final SimpleDateFormat dateFormat;
   public final androidx.compose.runtime.MutableState lookupState;
   public final androidx.compose.runtime.MutableState loadingState;
   public final boolean showDetails;
   public final MainViewModel viewModel;
   public final androidx.compose.runtime.MutableState amountState;
   public final androidx.compose.runtime.MutableState notesState;

   public LedgerItemCard(ArrayList items, String profileId, Map accountsById, SimpleDateFormat dateFormat, androidx.compose.runtime.MutableState lookupState, androidx.compose.runtime.MutableState loadingState, boolean showDetails, MainViewModel viewModel, androidx.compose.runtime.MutableState amountState, androidx.compose.runtime.MutableState notesState) {
      this.items = items;
      this.profileId = profileId;
      this.accountsById = accountsById;
      this.dateFormat = dateFormat;
      this.lookupState = lookupState;
      this.loadingState = loadingState;
      this.showDetails = showDetails;
      this.viewModel = viewModel;
      this.amountState = amountState;
      this.notesState = notesState;
   }

   @Override
   public final Object invoke(Object scope, Object indexArg, Object composerArg, Object changedArg) {
      androidx.compose.foundation.lazy.LazyItemScope holder = (androidx.compose.foundation.lazy.LazyItemScope)scope;
      int index = ((Number)indexArg).intValue();
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      int flags = ((Number)changedArg).intValue();
      int changed;
      // When the caller left the bits under mask 6 clear, the composer is asked whether the scope
      // changed: 4 if it did, 2 if not. Otherwise the caller's flags stand as given.
      if ((flags & 6) == 0) {
         changed = (composer.changed(holder) ? 4 : 2) | flags;
      } else {
         changed = flags;
      }

      // The index is recorded the same way in the bits under mask 48: 32 when it changed, 16 when
      // it did not.
      if ((flags & 48) == 0) {
         changed |= composer.changed(index) ? 32 : 16;
      }

      // Mask 147 keeps bits 1, 2, 16 and 128. Example: flags 0 with both inputs unchanged gives
      // changed 18, and 18 & 147 is 18, not 146, so the body runs.
      boolean shouldCompose = (changed & 147) != 146;
      if (composer.shouldExecute(shouldCompose, changed & 1)) {
         // index must lie within items, or ArrayList.get throws IndexOutOfBoundsException.
         SavingsGoalEntity goal = (SavingsGoalEntity)this.items.get(index);
         composer.startReplaceGroup(1932320396);
         GoalProgress progress = AnalyticsCalculator.goalProgress(goal, this.profileId);
         long color = Card.parseColor(AppTheme.colors(composer), goal.getColorHex());
         String accountId = goal.getLinkedAccountId();
         String target = null;
         AccountEntity account;
         // A goal with no linked id, or with an id absent from accountsById, leaves account null,
         // and so accountName is null too.
         if (accountId != null) {
            account = (AccountEntity)this.accountsById.get(accountId);
         } else {
            account = null;
         }

         String accountName = account != null ? account.getName() : null;
         Number targetDate = goal.getTargetDateEpochMs();
         // A null target date leaves target null, so the subtitle then carries only the account
         // name, if there is one.
         if (targetDate != null) {
            Object[] args = new Object[]{this.dateFormat.format(new Date(targetDate.longValue()))};
            target = Strings.format("Target %s", args);
         }

         // Joins the non-null parts (account name, target date) into one subtitle.
         String subtitle = fb.l_2.z0(fb.k_2.Z(new String[]{accountName, target}), " \u2022 ", null, null, null, 62);
         float padding = 16;
         boolean goalChanged = composer.changed(goal);
         Object onClick = composer.rememberedValue();
         // The stored click action is reused. A new one is built only when the goal check returns
         // true or the slot holds androidx.compose.runtime.Composer.Companion.getEmpty().
         if (goalChanged || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            onClick = new GoalClickAction(goal, this.lookupState, this.loadingState, 0);
            composer.updateRememberedValue(onClick);
         }

         // The card gets padding 16 and the remembered onClick. Its body is a GoalCardContent that
         // receives the progress, color and subtitle computed above, together with showDetails,
         // viewModel and the amount and notes states.
         Card.ItemCard(null, 0L, 0L, padding, (kotlin.jvm.functions.Function0)onClick, m1.l_2.d(1698498203, new GoalCardContent(progress, color, goal, subtitle, this.profileId, this.showDetails, this.viewModel, this.amountState, this.notesState), composer), composer, 199680, 7);
         composer.endReplaceGroup();
      } else {
         // When shouldExecute returns false, the row's group is skipped and its earlier output is
         // kept.
         composer.skipToGroupEnd();
      }

      return kotlin.Unit.INSTANCE;
   }
}

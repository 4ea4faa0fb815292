/*
 * Renders fixed strings and icons for ledger forms from one Function2 object, where an int chosen
 * at construction selects which piece to draw. Composition calls invoke with a Composer and a
 * changed-flags int, and invoke casts them and hands both to one private method. Each method asks
 * the composer whether to run. It then emits its content through ConfirmDialog.show,
 * IconButtonRow.show, or, in deleteRow, a hand-built node holding both; otherwise it skips the
 * group. The only state is the final variant, so every call on one instance draws the same piece.
 */
package app.ledger.ui;

import app.layout.function.ConfirmDialog;
import app.layout.function.IconButtonRow;
import androidx.compose.runtime.Composer;
import app.coroutine.ComposeStates;
import app.util.CollectionUtils;
import app.language.Strings;
import app.theme.AppTheme;
import app.layout.PaddingFactory;
import app.layout.ComposeMemo;
import app.layout.Alignment;
import app.layout.Dimens;
import androidx.compose.ui.Modifier;
import app.modifier.Alignments;
import app.modifier.ModifierFactory;
import app.palette.ColorRoles;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.icons.IconCatalog;
import app.result.ResultKt;
import app.style.ButtonTheme;
import app.category.CategoryIcons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Every call returns Unit.INSTANCE, so the result carries no data and the object matters only for
 * what it emits into the composer.
 */
public final class FormLabelContent2 implements Function2 {

   /**
    * Set once by the constructor. The values 0 to 28 each pick a named method, and any other
    * value, negatives included, falls through to noneVaultOnlyLabel.
    */
   public final int variant;

   public FormLabelContent2(int variant) {
      super();
      this.variant = variant;
   }

   /**
    * Expects p0 to be a Composer and p1 an Integer. Any other type fails the casts with
    * ClassCastException, and a null p1 throws NullPointerException when it is unboxed for the int
    * parameter.
    */
   @Override
   public final Object invoke(Object p0, Object p1) {
      switch (variant) {
         case 0:
            return this.noneProgressOnlyLabel((Composer) p0, (Integer) p1);
         case 1:
            return this.deletePlannedBillIcon((Composer) p0, (Integer) p1);
         case 2:
            return this.createMonthlyBudgetTitle((Composer) p0, (Integer) p1);
         case 3:
            return this.budgetNameLabel((Composer) p0, (Integer) p1);
         case 4:
            return this.newScheduledPaymentTitle((Composer) p0, (Integer) p1);
         case 5:
            return this.newCategoryIcon((Composer) p0, (Integer) p1);
         case 6:
            return this.deleteRow((Composer) p0, (Integer) p1);
         case 7:
            return this.searchCategoriesPlaceholder((Composer) p0, (Integer) p1);
         case 8:
            return this.searchIcon((Composer) p0, (Integer) p1);
         case 9:
            return this.clearSearchIcon((Composer) p0, (Integer) p1);
         case 10:
            return this.moveToAnotherCategoryLabel((Composer) p0, (Integer) p1);
         case 11:
            return this.keepOldLabelsLabel((Composer) p0, (Integer) p1);
         case 12:
            return this.reminderSettingsIcon((Composer) p0, (Integer) p1);
         case 13:
            return this.noteOptionalLabel((Composer) p0, (Integer) p1);
         case 14:
            return this.whatIsItLabel((Composer) p0, (Integer) p1);
         case 15:
            return this.insuranceExampleHint((Composer) p0, (Integer) p1);
         case 16:
            return this.noneLabel((Composer) p0, (Integer) p1);
         case 17:
            return this.cardOwesHint((Composer) p0, (Integer) p1);
         case 18:
            return this.searchPersonPlaceholder((Composer) p0, (Integer) p1);
         case 19:
            return this.searchLeadingIcon((Composer) p0, (Integer) p1);
         case 20:
            return this.clearSearchButton((Composer) p0, (Integer) p1);
         case 21:
            return this.personNameLabel((Composer) p0, (Integer) p1);
         case 22:
            return this.personNameHint((Composer) p0, (Integer) p1);
         case 23:
            return this.noneBalanceLabel((Composer) p0, (Integer) p1);
         case 24:
            return this.plusSevenDaysLabel((Composer) p0, (Integer) p1);
         case 25:
            return this.noDueDateLabel((Composer) p0, (Integer) p1);
         case 26:
            return this.plusThirtyDaysLabel((Composer) p0, (Integer) p1);
         case 27:
            return this.noteOptionalCapitalLabel((Composer) p0, (Integer) p1);
         case 28:
            return this.sharedExpenseHint((Composer) p0, (Integer) p1);
         // Variant 29 has no case of its own, so it and every out-of-range value land here.
         default:
            return this.noneVaultOnlyLabel((Composer) p0, (Integer) p1);
      }
   }

   /**
    * Variant 0. Every method repeats the same guard: (changed & 3) != 2 says whether inputs may
    * have changed, and changed & 1 is forwarded as the second flag. So changed = 2 gives (false,
    * 0) and lets the composer skip, while changed = 3 gives (true, 1). When shouldExecute returns
    * false, skipToGroupEnd has to run so the composer moves past this group's stored content.
    */
   private Unit noneProgressOnlyLabel(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         // Passes colorOf(11) in the fourth slot, together with 24576 and 262126 in place of the 0
         // and 262142 that plain labels pass. The same trio appears in variants 23 to 26 and in
         // the default case.
         ConfirmDialog.show(Strings.text("None (Progress only)"), null, 0L, CollectionUtils.colorOf(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Variant 1: the delete icon plus text, tinted with the border color. The third argument is
    * null and the trailing ints are 0 and 4, the same pair used by variants 5 and 12.
    */
   private Unit deletePlannedBillIcon(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         IconButtonRow.show(CollectionUtils.deleteIcon(), Strings.text("Delete planned bill"), null, AppTheme.getBorderColor(composer), composer, 0, 4);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Variant 2, plain form: every ConfirmDialog argument after the string is null, zero or false,
    * with 0 and 262142 as the trailing ints. Only the string changes among calls of this form.
    */
   private Unit createMonthlyBudgetTitle(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         ConfirmDialog.show(Strings.text("Create Monthly Budget"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Variant 3, same plain form as variant 2.
    */
   private Unit budgetNameLabel(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         ConfirmDialog.show(Strings.text("Budget Name"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Variant 4, plain form.
    */
   private Unit newScheduledPaymentTitle(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         ConfirmDialog.show(Strings.text("New Scheduled Payment"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Variant 5 uses CategoryIcons.icon() and the tertiary theme color; otherwise it has the same
    * call shape as variant 1.
    */
   private Unit newCategoryIcon(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         IconButtonRow.show(CategoryIcons.icon(), Strings.text("New category"), null, AppTheme.getTertiaryColor(composer), composer, 0, 4);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Variant 6 builds one layout node by hand. The node is padded by 10 and 6 around a measure
    * policy remembered from Alignment.of(4) and a centered vertical alignment, and it holds a
    * 15-sized delete icon and a "Delete" label. Everything from startReusableNode to endNode stays
    * inside the shouldExecute branch, so a skipped call emits no partial node.
    */
   private Unit deleteRow(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         Modifier modifierCompanion = Modifier.Companion;
         Modifier padded = PaddingFactory.padding(modifierCompanion, 10, 6);
         androidx.compose.ui.Alignment.Vertical alignmentType = Alignments.Center;
         androidx.compose.ui.layout.MeasurePolicy content = ComposeMemo.remember(Alignment.of(4), alignmentType, composer, 54);
         // Long.hashCode folds the 64-bit key into an int as value ^ (value >>> 32), so a key of
         // 0x100000002 becomes 3.
         int hash = Long.hashCode(composer.getCompositeKeyHashCode());
         androidx.compose.runtime.CompositionLocalMap composerContext = composer.getCurrentCompositionLocalMap();
         Modifier modifier = ModifierFactory.composed(composer, padded);
         // Handed to createNode below as the node factory, and used only when the composer is
         // inserting.
         kotlin.jvm.functions.Function0 colorRole = ColorRoles.colorRole;
         // Emits a row node that holds the delete icon and its label
         composer.startReusableNode();
         // Creates the node only while inserting. On later compositions useNode takes the existing
         // node at this position, so each call keeps exactly one node in the tree.
         if (composer.getInserting()) {
            composer.createNode(colorRole);
         } else {
            composer.useNode();
         }
         // These calls store the remembered measure policy, the captured locals, the key hash and
         // the padded modifier, each keyed by a ColorRoles member. They run after createNode or
         // useNode and before the children below, so they apply to this node.
         ComposeStates.set(composer, content, ColorRoles.Content);
         ComposeStates.set(composer, composerContext, ColorRoles.Container);
         ComposeStates.set(composer, hash, ColorRoles.Color);
         ComposeStates.setDefault(composer, ColorRoles.Height);
         ComposeStates.set(composer, modifier, ColorRoles.Modifier);
         ImageVector imageVector = CollectionUtils.deleteIcon();
         long iconColor = AppTheme.getBorderColor(composer);
         // Icon with null text, sized 15 through Dimens.sized on a fresh Modifier.Companion rather
         // than the padded modifier, so the padding stays on the outer node only.
         IconButtonRow.show(imageVector, null, Dimens.sized(modifierCompanion, 15), iconColor, composer, 432, 0);
         // Passes the border color, colorOf(12) and ButtonTheme.destructive, three slots the plain
         // labels leave empty, and with them the flags 1597440 and 262058.
         ConfirmDialog.show(Strings.text("Delete"), null, AppTheme.getBorderColor(composer), CollectionUtils.colorOf(12), ButtonTheme.destructive, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
         // Closes the node opened by startReusableNode; the icon and label emitted between the two
         // calls become its children.
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Variant 7: the inverse theme color and colorOf(13) fill the third and fourth slots, and the
    * local size holds that colorOf value.
    */
   private Unit searchCategoriesPlaceholder(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         String label = Strings.text("Search categories");
         long size = CollectionUtils.colorOf(13);
         ConfirmDialog.show(label, null, AppTheme.getInverseColor(composer), size, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Variant 8: icon only, with null text, size 18 and the inverse color, and 432 and 0 as
    * trailing ints like the icon in deleteRow.
    */
   private Unit searchIcon(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         ImageVector imageVector = IconCatalog.search();
         long inverseColor = AppTheme.getInverseColor(composer);
         IconButtonRow.show(imageVector, null, Dimens.sized(Modifier.Companion, 18), inverseColor, composer, 432, 0);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Variant 9: same size and color as variant 8 but with the text "Clear search", and 384 instead
    * of 432 as the first trailing int.
    */
   private Unit clearSearchIcon(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         ImageVector imageVector = ResultKt.clearIcon();
         String text = Strings.text("Clear search");
         long inverseColor = AppTheme.getInverseColor(composer);
         IconButtonRow.show(imageVector, text, Dimens.sized(Modifier.Companion, 18), inverseColor, composer, 384, 0);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Variants 10 and 11 are two plain labels with different strings. Each needs its own variant
    * because its string is fixed in the method.
    */
   private Unit moveToAnotherCategoryLabel(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         ConfirmDialog.show(Strings.text("Move them to another category"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   private Unit keepOldLabelsLabel(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         ConfirmDialog.show(Strings.text("Keep their old labels"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Variant 12: settings icon with text, tinted with the container color, with trailing ints 0
    * and 4 like variants 1 and 5.
    */
   private Unit reminderSettingsIcon(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         IconButtonRow.show(IconCatalog.settings(), Strings.text("Reminder settings"), null, AppTheme.getContainerColor(composer), composer, 0, 4);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Variant 13, plain form. Variant 27 differs only by capitalising Optional.
    */
   private Unit noteOptionalLabel(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         ConfirmDialog.show(Strings.text("Note (optional)"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Variant 14, plain form.
    */
   private Unit whatIsItLabel(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         ConfirmDialog.show(Strings.text("What is it?"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Variant 15, plain form.
    */
   private Unit insuranceExampleHint(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         ConfirmDialog.show(Strings.text("e.g. Car insurance premium"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Variant 16: like variant 0 but with colorOf(12) in the fourth slot; the flags stay 24576 and
    * 262126.
    */
   private Unit noneLabel(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         ConfirmDialog.show(Strings.text("None"), null, 0L, CollectionUtils.colorOf(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Variant 17, plain form.
    */
   private Unit cardOwesHint(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         ConfirmDialog.show(Strings.text("Leave empty to show what the card owes"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Variant 18, plain form, without the inverse color and colorOf(13) used by the search
    * placeholder of variant 7.
    */
   private Unit searchPersonPlaceholder(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         ConfirmDialog.show(Strings.text("Search person or note..."), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Variant 19: search icon with null text, a null third argument and the inverse color. Its
    * trailing ints are 48 and 4, instead of the 432 and 0 used by the sized search icon of variant
    * 8.
    */
   private Unit searchLeadingIcon(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         IconButtonRow.show(IconCatalog.search(), null, null, AppTheme.getInverseColor(composer), composer, 48, 4);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Variant 20: clear icon with text but 0L for the color and 12 as the last int, unlike variant
    * 9, which sets both size and inverse color.
    */
   private Unit clearSearchButton(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         IconButtonRow.show(ResultKt.clearIcon(), Strings.text("Clear search"), null, 0L, composer, 0, 12);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Variant 21, plain form.
    */
   private Unit personNameLabel(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         ConfirmDialog.show(Strings.text("Person / Entity Name"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Variant 22, plain form.
    */
   private Unit personNameHint(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         ConfirmDialog.show(Strings.text("e.g. Rohan, Roommate, Alex"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Variant 23, option form with colorOf(11).
    */
   private Unit noneBalanceLabel(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         ConfirmDialog.show(Strings.text("None / Don't affect balance"), null, 0L, CollectionUtils.colorOf(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Variant 24, same option form as variant 23.
    */
   private Unit plusSevenDaysLabel(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         ConfirmDialog.show(Strings.text("+7 Days"), null, 0L, CollectionUtils.colorOf(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Variant 25, same option form.
    */
   private Unit noDueDateLabel(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         ConfirmDialog.show(Strings.text("No due date"), null, 0L, CollectionUtils.colorOf(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Variant 26, same option form.
    */
   private Unit plusThirtyDaysLabel(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         ConfirmDialog.show(Strings.text("+30 Days"), null, 0L, CollectionUtils.colorOf(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Variant 27, plain form; see variant 13.
    */
   private Unit noteOptionalCapitalLabel(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         ConfirmDialog.show(Strings.text("Note (Optional)"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Variant 28, plain form, the last explicit case.
    */
   private Unit sharedExpenseHint(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         ConfirmDialog.show(Strings.text("Dinner split, trip tickets, short loan..."), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Reached for variant 29 and any value outside 0 to 28, using the option form with colorOf(11).
    */
   private Unit noneVaultOnlyLabel(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         ConfirmDialog.show(Strings.text("None (Vault only)"), null, 0L, CollectionUtils.colorOf(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}

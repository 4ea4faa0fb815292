/*
 * Packs the arguments of one of nine composable calls into a single Function2, so the call can run
 * later when it is invoked with a Composer. Each constructor fixes kind and stores the call's
 * arguments in first to fourth plus one int, changed1. invoke casts them back for that kind and
 * forwards them. Most kinds only re-issue a call to another composable, with changed1 turned into
 * a changed mask. Kinds 3 and 4 draw content themselves: kind 3 a column with removal text, a
 * usage line and two options, and kind 4 a confirm button whose enabled state depends on
 * choiceState and nameState.
 */
package app.ui;

import app.language.Strings;

import app.ledger.actions.MainViewModel;

import app.ledger.model.CategoryEntity;
import app.ledger.model.ListItem;
import app.ledger.model.Selection;

import app.ledger.ui.CategoryDialogs;
import app.ledger.ui.ConfirmAction;
import app.ledger.ui.SelectionListContent;
import app.ledger.ui.StateToggle;

import app.ledger.widgets.FormWidgets;

import app.theme.AppTheme;

import java.util.List;

import androidx.compose.material3.ButtonColors;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.PopupPositionProvider;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function6;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TooltipState;
import app.layout.function.l8_2;
import z0.p6_2;

public final class ComposeLambda implements Function2 {
  /**
   * Branch selector for invoke. Values 0 to 7 match cases by number, and every other value,
   * including the 8 set by the dialog constructor, runs the default branch.
   */
  public final int kind;
  /**
   * One int per kind: a changed mask for kinds 0, 2, 6, 7 and 8, a plain argument forwarded for
   * kinds 1 and 5, the usage count for kind 3, and for kind 4 a flag where 0 lifts the name
   * requirement.
   */
  public final int changed1;
  /**
   * first to fourth are untyped. The constructor that set kind decides what each one holds and
   * invoke casts it back, so a value of the wrong type fails with ClassCastException only when the
   * lambda is invoked.
   */
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;

  /**
   * Kind 3: changed1 receives the number of items that use the selection, which is shown in the
   * hint line and decides whether the options appear.
   */
  public ComposeLambda(int changed1, MutableState first, MutableState second, List third, MutableState fourth) {
    kind = 3;
    this.changed1 = changed1;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  @Override
  public final Object invoke(Object value1, Object value2) {
    // The remembered callbacks below are rebuilt and stored when rememberedValue() returns this
    // value, and also when their inputs changed.
    Object empty = c1.l_2.a;
    Unit unit = Unit.INSTANCE;
    switch (kind) {
      case 0: {
        PopupPositionProvider properties = (PopupPositionProvider) first;
        ComposableLambda content = (ComposableLambda) second;
        TooltipState state = (TooltipState) fourth;
        ComposableLambda content2 = (ComposableLambda) third;
        Composer composer = (Composer) value1;
        // changed1 | 1 sets bit 0, the bit kinds 3 and 4 pass to shouldExecute as the force flag,
        // before the mask goes through c1.s_2.F.
        Popups.popup(properties, content, state, content2, composer, c1.s_2.F(changed1 | 1));
        return unit;
      }
      case 1: {
        String title = (String) first;
        Modifier modifier = (Modifier) third;
        String subtitle = (String) fourth;
        ComposableLambda content = (ComposableLambda) second;
        Composer composer = (Composer) value1;
        // Here the mask is the constant c1.s_2.F(3073), and changed1 is forwarded separately as
        // the last argument.
        FormWidgets.titledContent(title, modifier, subtitle, content, composer, c1.s_2.F(3073), changed1);
        return unit;
      }
      case 2: {
        CategoryEntity category = (CategoryEntity) first;
        String text = (String) second;
        Function0 onClick = (Function0) third;
        Function1 onChange = (Function1) fourth;
        Composer composer = (Composer) value1;
        // Kinds 2 and 6 come from the generic constructor and differ only in the type of first and
        // in fourth being a Function1 or a Function6.
        CategoryDialogs.categoryItem(category, text, onClick, onChange, composer, c1.s_2.F(changed1 | 1));
        return unit;
      }
      case 3: {
        int usageCount = changed1;
        MutableState choiceState = (MutableState) first;
        MutableState listState = (MutableState) second;
        List items = (List) third;
        MutableState selectionState = (MutableState) fourth;
        Composer composer = (Composer) value1;
        int changed = (Integer) value2;
        // Example: changed 6 gives 6 & 3 == 2, so shouldCompose is false with force flag 0;
        // changed 7 gives 3, so it is true with force flag 1. When shouldExecute returns false,
        // the whole group is skipped.
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        if (composer.shouldExecute(shouldCompose, forceFlag)) {
          MeasurePolicy columnPolicy = c0.w_2.a(c0.h_2.h(8), s1.b_2.B, composer, 6);
          // The composite key hash is a long, which Long.hashCode folds to an int.
          int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
          CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
          Modifier modifier = s1.a_2.c(composer, s1.n_2.a);
          Function0 factory = s2.g_2.b;
          // Emits a layout node by hand: it is created while inserting and reused otherwise, and
          // then the policy, locals, key and modifier are set on it. The endNode after the replace
          // groups closes it.
          composer.startReusableNode();
          if (composer.getInserting()) {
            composer.createNode(factory);
          } else {
            composer.useNode();
          }
          c1.s_2.D(composer, columnPolicy, s2.g_2.f_2);
          c1.s_2.D(composer, locals, s2.g_2.e_2);
          c1.s_2.D(composer, compositeKey, s2.g_2.g);
          c1.s_2.z(composer, s2.g_2.h);
          c1.s_2.D(composer, modifier, s2.g_2.d);
          // This text is shown whatever the value of usageCount.
          l8_2.b(Strings.tr("Nested subcategories of the selected ones are removed too."), null,
              AppTheme.bodyTextColor(composer), cd.l_2.z(13), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
              composer, 24576, 0, 262122);
          // With usageCount 0 only the text above shows. Each branch opens a replace group under
          // its own key, so the single endReplaceGroup below matches either path.
          if (usageCount > 0) {
            composer.startReplaceGroup(-1617056573);
            // Example: usageCount 1 picks the singular text, while 3 picks the plural one with 3
            // filled into %s.
            l8_2.b(usageCount == 1 ? Strings.tr("1 item uses them.")
                : Strings.tr("%s items use them.", Integer.valueOf(usageCount)), null,
                AppTheme.hintTextColor(composer), cd.l_2.z(13), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 24576, 0, 262122);
            boolean firstSelected = (Boolean) choiceState.getValue();
            // The callback is rebuilt only when choiceState differs from the one recorded last
            // time or the slot is empty, so StateToggle(5, ...) keeps its identity across
            // recompositions.
            boolean choiceChanged = composer.changed(choiceState);
            Object onFirstClick = composer.rememberedValue();
            if (choiceChanged || onFirstClick == empty) {
              onFirstClick = new StateToggle(5, choiceState);
              composer.updateRememberedValue(onFirstClick);
            }
            z0.u0_2.e(firstSelected, (Function0) onFirstClick, CategoryDialogs.firstOptionLabel, null, false, null,
                null, null, null, composer, 384, 4088);
            // The list button shows only while choiceState holds true, which is the first option.
            // The else branch opens an empty group under another key to keep the groups balanced.
            if ((Boolean) choiceState.getValue()) {
              composer.startReplaceGroup(-1616578863);
              // Rebuilt only when the slot is empty, with no changed check on listState, unlike
              // the option callbacks.
              Object onListClick = composer.rememberedValue();
              if (onListClick == empty) {
                onListClick = new StateToggle(6, listState);
                composer.updateRememberedValue(onListClick);
              }
              p6_2.j((Function0) onListClick, null, false, null, null, null,
                  m1.l_2.d(-487018017, new SelectionListContent(items, selectionState, 0), composer), composer,
                  805306374, 510);
            } else {
              composer.startReplaceGroup(-1646825098);
            }
            composer.endReplaceGroup();
            // The value is negated, so for any choiceState exactly one of the two options reads as
            // selected.
            boolean secondSelected = !(Boolean) choiceState.getValue();
            boolean choiceChanged2 = composer.changed(choiceState);
            Object onSecondClick = composer.rememberedValue();
            if (choiceChanged2 || onSecondClick == empty) {
              onSecondClick = new StateToggle(7, choiceState);
              composer.updateRememberedValue(onSecondClick);
            }
            z0.u0_2.e(secondSelected, (Function0) onSecondClick, CategoryDialogs.secondOptionLabel, null, false, null,
                null, null, null, composer, 384, 4088);
          } else {
            composer.startReplaceGroup(-1646825098);
          }
          composer.endReplaceGroup();
          composer.endNode();
        } else {
          composer.skipToGroupEnd();
        }
        return unit;
      }
      case 4: {
        Selection selection = (Selection) first;
        Function1 onConfirm = (Function1) second;
        MutableState nameState = (MutableState) third;
        MutableState choiceState = (MutableState) fourth;
        Composer composer = (Composer) value1;
        int changed = (Integer) value2;
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        if (composer.shouldExecute(shouldCompose, forceFlag)) {
          // Enabled only when there is a selection. When changed1 is nonzero and the first option
          // is chosen, a non-null name is needed too. Example: changed1 1, choice true and name
          // null give false; the same with changed1 0 gives true.
          boolean enabled = selection != null
              && (changed1 == 0 || !(Boolean) choiceState.getValue() || (String) nameState.getValue() != null);
          PaddingValues buttonPadding = z0.u_2.a;
          ButtonColors colors = z0.u_2.a(AppTheme.confirmButtonColor(composer), 0L, 0L, 0L, composer, 14);
          // Uses | rather than || so that every composer.changed call runs on each pass, which
          // keeps the sequence of recorded calls the same.
          boolean inputsChanged = composer.changed(onConfirm) | composer.changed(nameState) | composer.changed(choiceState)
              | composer.changed(changed1);
          Object onClick = composer.rememberedValue();
          if (inputsChanged || onClick == empty) {
            // ConfirmAction captures the same four inputs checked above, so it is rebuilt whenever
            // any of them changes.
            onClick = new ConfirmAction(onConfirm, nameState, changed1, choiceState);
            composer.updateRememberedValue(onClick);
          }
          p6_2.b((Function0) onClick, null, enabled, null, colors, null, null, null, CategoryDialogs.confirmLabel,
              composer, 805306368, 490);
        } else {
          composer.skipToGroupEnd();
        }
        return unit;
      }
      case 5: {
        MainViewModel viewModel = (MainViewModel) first;
        Function0 firstAction = (Function0) second;
        Function0 secondAction = (Function0) third;
        Function0 thirdAction = (Function0) fourth;
        Composer composer = (Composer) value1;
        // The mask is the constant c1.s_2.F(385), and changed1 goes to categoryActions as its
        // second argument.
        int changed = c1.s_2.F(385);
        CategoryDialogs.categoryActions(viewModel, changed1, firstAction, secondAction, thirdAction, composer, changed);
        return unit;
      }
      case 6: {
        ListItem item = (ListItem) first;
        String text = (String) second;
        Function0 onClick = (Function0) third;
        Function6 onChange = (Function6) fourth;
        Composer composer = (Composer) value1;
        CategoryDialogs.entryItem(item, text, onClick, onChange, composer, c1.s_2.F(changed1 | 1));
        return unit;
      }
      case 7: {
        ComposableLambda content = (ComposableLambda) second;
        Composer composer = (Composer) value1;
        // Unlike the other kinds, bit 0 is set after c1.s_2.F rather than on changed1 before it.
        int changed = c1.s_2.F(changed1) | 1;
        content.invoke(first, third, fourth, composer, changed);
        return unit;
      }
      // Runs for kind 8 and for any unlisted kind value passed to the generic constructor.
      default: {
        Function0 onDismiss = (Function0) first;
        Modifier modifier = (Modifier) third;
        DialogProperties properties = (DialogProperties) fourth;
        ComposableLambda content = (ComposableLambda) second;
        Composer composer = (Composer) value1;
        z0.k_2.d(onDismiss, modifier, properties, content, composer, c1.s_2.F(changed1 | 1));
        return unit;
      }
    }
  }

  /**
   * Kind 4: changed1 is the flag that, when nonzero, lets the name requirement apply to enabled.
   */
  public ComposeLambda(Selection first, int changed1, Function1 second, MutableState third, MutableState fourth) {
    kind = 4;
    this.first = first;
    this.changed1 = changed1;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  /**
   * Kind 5: the last int is dropped and only gives this constructor its own signature.
   */
  public ComposeLambda(MainViewModel first, int changed1, Function0 second, Function0 third, Function0 fourth, int unused) {
    kind = 5;
    this.first = first;
    this.changed1 = changed1;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  /**
   * Takes kind directly. For kinds 2 and 6, invoke reads first as a CategoryEntity or a ListItem
   * and fourth as a Function1 or a Function6. Any value outside 0 to 7 runs the default branch.
   */
  public ComposeLambda(Object first, String second, Function0 third, Function fourth, int changed1, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.changed1 = changed1;
  }

  /**
   * Kind 1: the fifth int is ignored, and changed1 is the last parameter, forwarded as it is.
   */
  public ComposeLambda(String first, Modifier third, String fourth, ComposableLambda second, int unused, int changed1) {
    kind = 1;
    this.first = first;
    this.third = third;
    this.fourth = fourth;
    this.second = second;
    this.changed1 = changed1;
  }

  /**
   * Kind 7: second is the ComposableLambda that invoke calls with first, third and fourth.
   */
  public ComposeLambda(ComposableLambda second, Object first, Object third, Object fourth, int changed1) {
    kind = 7;
    this.second = second;
    this.first = first;
    this.third = third;
    this.fourth = fourth;
    this.changed1 = changed1;
  }

  /**
   * Kind 8 has no case of its own and runs the default dialog branch.
   */
  public ComposeLambda(Function0 first, Modifier third, DialogProperties fourth, ComposableLambda second, int changed1) {
    kind = 8;
    this.first = first;
    this.third = third;
    this.fourth = fourth;
    this.second = second;
    this.changed1 = changed1;
  }

  /**
   * Kind 0 keeps the TooltipState in fourth and the second content in third, matching the casts in
   * invoke.
   */
  public ComposeLambda(PopupPositionProvider first, ComposableLambda second, TooltipState fourth, ComposableLambda third, int changed1) {
    kind = 0;
    this.first = first;
    this.second = second;
    this.fourth = fourth;
    this.third = third;
    this.changed1 = changed1;
  }
}

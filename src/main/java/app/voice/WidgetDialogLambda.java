/*
 * One Function2 serves many small lambdas, and factoryId picks the single body each instance
 * always runs. Cases 0 to 6, 16 to 21 and the default pass a fixed or localized text to l8_2.b
 * inside the current composer group, and skip when the composer reports that nothing needs
 * redrawing. Cases 7, 9 and 14 return a current value from scroll, drawer or sheet state. Cases 8
 * and 15 pack picker state into an array and hand it to l_2.J. Cases 10 to 13 forward an
 * intrinsic-size query to p1.
 */
package app.voice;

import androidx.compose.runtime.Composer;
import app.language.Strings;
import app.theme.AppTheme;
import androidx.compose.material3.DatePickerState;
import cd.l_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.TimePickerState;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import app.layout.function.l8_2;
import app.layout.function.u2;

/**
 * Composable and saver lambdas; {@code factoryId} selects which body runs.
 */
public final class WidgetDialogLambda implements Function2 {

    /**
     * Set once in the constructor. Any value not listed in the switch, including negatives and 22
     * and above, runs the default body.
     */
    private final int factoryId;

    public WidgetDialogLambda(int factoryId) {
        this.factoryId = factoryId;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (factoryId) {
          case 0: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            // In the Compose change mask, low bits equal to 2 mean the inputs are known to be
            // unchanged. For example, changed = 2 gives parametersChanged false and flags 0, so
            // the composer may skip. changed = 3 gives 3 != 2, which is true, so the body runs.
            boolean parametersChanged = (changed & 3) != 2;
            int flags = changed & 1;
            if (composer.shouldExecute(parametersChanged, flags)) {
              // Cases 0 to 4 and 6 differ only in the literal text. Each passes 6 and 262142 as
              // the trailing int arguments.
              l8_2.b("Qty", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            } else {
              // Skipping to the group end keeps whatever this group emitted last time, so the text
              // stays on screen without being rebuilt.
              composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
          }
          case 1: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean parametersChanged = (changed & 3) != 2;
            int flags = changed & 1;
            if (composer.shouldExecute(parametersChanged, flags)) {
              l8_2.b("2", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            } else {
              composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
          }
          case 2: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean parametersChanged = (changed & 3) != 2;
            int flags = changed & 1;
            if (composer.shouldExecute(parametersChanged, flags)) {
              l8_2.b("0", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            } else {
              composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
          }
          case 3: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean parametersChanged = (changed & 3) != 2;
            int flags = changed & 1;
            if (composer.shouldExecute(parametersChanged, flags)) {
              l8_2.b("Custom Unit", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            } else {
              composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
          }
          case 4: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean parametersChanged = (changed & 3) != 2;
            int flags = changed & 1;
            if (composer.shouldExecute(parametersChanged, flags)) {
              l8_2.b("jar, tray, pack...", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            } else {
              composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
          }
          case 5: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean parametersChanged = (changed & 3) != 2;
            int flags = changed & 1;
            if (composer.shouldExecute(parametersChanged, flags)) {
              // Unlike its neighbours, this case passes l_2.z(12) in the fourth position, with
              // 24582 and 262126 as the trailing ints. These values must change together with that
              // argument.
              l8_2.b("Items (comma or 'and' separated)", null, 0L, l_2.z(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262126);
            } else {
              composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
          }
          case 6: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean parametersChanged = (changed & 3) != 2;
            int flags = changed & 1;
            if (composer.shouldExecute(parametersChanged, flags)) {
              l8_2.b("2 kg atta, milk, 500g paneer", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            } else {
              composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
          }
          case 7: {
            // Returns the scroll position as p2 reports it. p1 is ignored in this case and in
            // cases 8, 9, 14 and 15.
            return ((androidx.compose.foundation.ScrollState) p2).getValue();
          }
          case 8: {
            Object[] values = new Object[5];
            DatePickerState state = (DatePickerState) p2;
            // Five entries in fixed positions: the selected date millis (possibly null), the
            // displayed month millis, the first and last year of the range, and then u2.a(state).
            // Any code that reads this array back depends on this order.
            values[0] = state.getSelectedDateMillis();
            values[1] = state.getDisplayedMonthMillis();
            kotlin.ranges.IntRange range = state.getYearRange();
            values[2] = range.getFirst();
            values[3] = range.getLast();
            values[4] = u2.a(state);
            return l_2.J(values);
          }
          case 9: {
            // Returns the drawer's current value, not a target value during an animation.
            return ((DrawerState) p2).getCurrentValue();
          }
          case 10: {
            // Cases 10 to 13 each pass p2 as the size argument. The mapping is 10 max height, 11
            // min height, 12 min width and 13 max width, so the ids are not in a regular order and
            // callers must use these exact ones.
            return ((androidx.compose.ui.layout.IntrinsicMeasurable) p1).maxIntrinsicHeight((Integer) p2);
          }
          case 11: {
            return ((androidx.compose.ui.layout.IntrinsicMeasurable) p1).minIntrinsicHeight((Integer) p2);
          }
          case 12: {
            return ((androidx.compose.ui.layout.IntrinsicMeasurable) p1).minIntrinsicWidth((Integer) p2);
          }
          case 13: {
            return ((androidx.compose.ui.layout.IntrinsicMeasurable) p1).maxIntrinsicWidth((Integer) p2);
          }
          case 14: {
            // Like case 9, but for a bottom sheet state.
            return ((SheetState) p2).getCurrentValue();
          }
          case 15: {
            // The three values sit in fixed positions: hour, minute, then is24hour.
            Object[] values = new Object[3];
            TimePickerState timeState = (TimePickerState) p2;
            values[0] = timeState.getHour();
            values[1] = timeState.getMinute();
            values[2] = timeState.is24hour();
            return l_2.J(values);
          }
          case 16: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean parametersChanged = (changed & 3) != 2;
            int flags = changed & 1;
            if (composer.shouldExecute(parametersChanged, flags)) {
              // Cases 16, 17, 20 and the default localize their text and pass the theme's
              // container color in third position, with 262138 as the last int. Cases 18 and 19
              // pass 0L there and 262142 instead.
              l8_2.b(Strings.localize("Record this payment?"), null, AppTheme.getContainerColor(composer), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
            } else {
              composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
          }
          case 17: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean parametersChanged = (changed & 3) != 2;
            int flags = changed & 1;
            if (composer.shouldExecute(parametersChanged, flags)) {
              l8_2.b(Strings.localize("Replace your data with this backup?"), null, AppTheme.getContainerColor(composer), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
            } else {
              composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
          }
          case 18: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean parametersChanged = (changed & 3) != 2;
            int flags = changed & 1;
            if (composer.shouldExecute(parametersChanged, flags)) {
              l8_2.b(Strings.localize("Payment SMS or alert"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            } else {
              composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
          }
          case 19: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean parametersChanged = (changed & 3) != 2;
            int flags = changed & 1;
            if (composer.shouldExecute(parametersChanged, flags)) {
              l8_2.b(Strings.localize("Paste text containing amount & merchant"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            } else {
              composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
          }
          case 20: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean parametersChanged = (changed & 3) != 2;
            int flags = changed & 1;
            if (composer.shouldExecute(parametersChanged, flags)) {
              l8_2.b(Strings.localize("Replace this device's data?"), null, AppTheme.getContainerColor(composer), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
            } else {
              composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
          }
          case 21: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean parametersChanged = (changed & 3) != 2;
            int flags = changed & 1;
            if (composer.shouldExecute(parametersChanged, flags)) {
              // The only case that uses the inverse color together with l_2.z(13), and its
              // trailing ints 24576 and 262122 differ to match. The text holds two newlines, which
              // split it into two paragraphs.
              l8_2.b(Strings.localize("This device holds data from another account. Switching replaces it, including debts, goals, shopping lists and unreviewed payments, which are not stored in the cloud.\n\nA backup is saved on this device first. You can share it from Settings."), null, AppTheme.getInverseColor(composer), l_2.z(13), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
            } else {
              composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
          }
          // Also catches every unlisted factoryId, so a wrong id silently shows this text and does
          // not throw.
          default: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean parametersChanged = (changed & 3) != 2;
            int flags = changed & 1;
            if (composer.shouldExecute(parametersChanged, flags)) {
              l8_2.b(Strings.localize("This folder already has a backup"), null, AppTheme.getContainerColor(composer), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
            } else {
              composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
          }
        }
    }
}

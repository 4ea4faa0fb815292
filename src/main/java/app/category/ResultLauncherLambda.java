/*
 * Packages one of three composable bodies, chosen by stateIndex, for the Compose runtime to call
 * with a Composer and flags. Branch 0 renders a save button for a debt, enabled only with a
 * selection and a value not past the due time. Branch 1 renders a button whose click runs a
 * BudgetSaveAction built from the captured states. Branch 2 passes the long value and date picker
 * settings to TabLayout.render. All branches share the long value, while the six Object fields
 * change meaning per constructor, so each constructor and its switch case must stay aligned.
 */
package app.category;

import androidx.activity.compose.ManagedActivityResultLauncher;

import java.util.Map;

import kotlin.Unit;
import app.coroutine.ComposeStates;
import androidx.compose.runtime.Composer;
import app.coroutine.ComposerKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.DatePickerColors;
import app.layout.function.ModalSheetContent;
import androidx.compose.material3.SelectableDates;
import app.layout.function.TabLayout;
import app.layout.function.Theme;
import app.ledger.actions.MainViewModel;
import app.ledger.model.DebtEntity;
import app.ledger.ui.BudgetSaveAction;
import app.ledger.ui.DashboardScreenKt;
import androidx.compose.ui.Modifier;
import kotlin.ranges.IntRange;
import app.theme.AppTheme;
import androidx.compose.material3.internal.CalendarModel;

public final class ResultLauncherLambda implements Function2 {
    /**
     * Set to 0 by the debt constructor, 1 by the view model constructor and 2 by the modifier
     * constructor. Any other value falls to the TabLayout branch.
     */
    public final int stateIndex;
    /**
     * Compared with the due time in branch 0, checked for being positive in branch 1, and passed
     * to TabLayout.render in branch 2.
     */
    public final long value;
    // Captured values; what each one holds depends on stateIndex.
    public final Object third;
    public final Object fourth;
    public final Object first;
    public final Object second;
    public final Object fifth;
    public final Object sixth;

    /**
     * Branch 1 constructor. The view model goes to third, the map to fourth and the key to first,
     * matching the casts in invoke.
     */
    public ResultLauncherLambda(long value, MutableState nameState, MutableState amountState, MutableState visibleState, MainViewModel viewModel, String key, Map map) {
        stateIndex = 1;
        this.value = value;
        this.third = viewModel;
        this.fourth = map;
        this.first = key;
        this.second = nameState;
        this.fifth = amountState;
        this.sixth = visibleState;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int stateIndex = this.stateIndex;
        Object empty = ComposerKt.emptySlot;
        // Starts true and is lowered only in branch 1. The other branches do not read it.
        boolean enabled = true;
        Unit unit = Unit.INSTANCE;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object second = this.second;
        Object third = this.third;
        Object fourth = this.fourth;
        Object first = this.first;
        switch (stateIndex) {
            case 0:
                {
                    String selected = (String) first;
                    DebtEntity debt = (DebtEntity) third;
                    Function1 onResult = (Function1) fourth;
                    MutableState pendingState = (MutableState) second;
                    ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) fifth;
                    Function0 onDone = (Function0) sixth;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) flagsArg;
                    boolean notSkipped = (changed & 3) != 2;
                    int forceBit = changed & 1;
                    if (composer.shouldExecute(notSkipped, forceBit)) {
                        // Enabled only with a selection and a value not past the due time.
                        boolean buttonEnabled = selected != null && this.value <= debt.getDueAtEpochMs();
                        // All five keys are checked with non-short-circuit |, so each one is
                        // recorded. launcher is compared by instance, while the others are
                        // compared by equality.
                        boolean invalid = composer.changed(onResult) | composer.changed(pendingState) | composer.changed(selected) | composer.changedInstance(launcher) | composer.changed(onDone);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == empty) {
                            // ForecastCard receives the pending state, result callback, selection,
                            // launcher and done callback, so a new one is built whenever any of
                            // them changes.
                            onClick = new ForecastCard(0, pendingState, onResult, selected, launcher, onDone);
                            composer.updateRememberedValue(onClick);
                        }
                        ModalSheetContent.present((Function0) onClick, null, buttonEnabled, null, null, null, ForecastEntry.getSaveButtonContent(), composer, 805306368, 506);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    MainViewModel viewModel = (MainViewModel) third;
                    Map map = (Map) fourth;
                    String key = (String) first;
                    MutableState nameState = (MutableState) second;
                    MutableState amountState = (MutableState) fifth;
                    MutableState visibleState = (MutableState) sixth;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) flagsArg;
                    boolean notSkipped = (changed & 3) != 2;
                    int forceBit = changed & 1;
                    if (composer.shouldExecute(notSkipped, forceBit)) {
                        long value = this.value;
                        // For example, value 0 or -5 disables the button, while 1 leaves it
                        // enabled.
                        if (value <= 0L) {
                            enabled = false;
                        }
                        // The style comes from the tertiary colour, and the remaining three
                        // colours are passed as 0L.
                        ButtonColors style = Theme.styleOf(AppTheme.getTertiaryColor(composer), 0L, 0L, 0L, composer, 14);
                        // Only viewModel, map, value and key are keys here. nameState, amountState
                        // and visibleState are not compared, so the remembered BudgetSaveAction
                        // keeps the state objects it was first built with until a key changes.
                        boolean invalid = composer.changedInstance(viewModel) | composer.changedInstance(map) | composer.changed(value) | composer.changed(key);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == empty) {
                            onClick = new BudgetSaveAction(value, nameState, amountState, visibleState, viewModel, key, map);
                            composer.updateRememberedValue(onClick);
                        }
                        ModalSheetContent.show((Function0) onClick, null, enabled, null, style, null, null, null, DashboardScreenKt.getDeltaSlot10(), composer, 805306368, 490);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Modifier modifier = (Modifier) first;
                    Function1 onChange = (Function1) fourth;
                    SelectableDates sheetState = (SelectableDates) third;
                    CalendarModel uiState = (CalendarModel) second;
                    IntRange range = (IntRange) fifth;
                    DatePickerColors dropdown = (DatePickerColors) sixth;
                    Composer composer = (Composer) composerArg;
                    // A fixed mask of 7 goes through updateChangedFlags, and flagsArg is not read
                    // on this path.
                    int flags = ComposeStates.updateChangedFlags(7);
                    TabLayout.render(modifier, this.value, onChange, sheetState, uiState, range, dropdown, composer, flags);
                    return unit;
                }
        }
    }

    /**
     * Branch 0 constructor. The selection goes to first, the debt to third and the pending state
     * to second, as case 0 expects.
     */
    public ResultLauncherLambda(String selected, long value, DebtEntity debt, Function1 onResult, MutableState pendingState, ManagedActivityResultLauncher launcher, Function0 onDone) {
        stateIndex = 0;
        this.first = selected;
        this.value = value;
        this.third = debt;
        this.fourth = onResult;
        this.second = pendingState;
        this.fifth = launcher;
        this.sixth = onDone;
    }

    /**
     * Branch 2 constructor. It stores Material 3 date picker types (SelectableDates,
     * CalendarModel, DatePickerColors) next to a modifier and an IntRange, in the slots the
     * default branch reads.
     */
    public ResultLauncherLambda(Modifier modifier, long value, Function1 onChange, SelectableDates sheetState, CalendarModel uiState, IntRange range, DatePickerColors dropdown, int ignored) {
        stateIndex = 2;
        this.first = modifier;
        this.value = value;
        this.fourth = onChange;
        this.third = sheetState;
        this.second = uiState;
        this.fifth = range;
        this.sixth = dropdown;
    }
}

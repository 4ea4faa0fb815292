package app.category;

import androidx.activity.compose.ManagedActivityResultLauncher;

import java.util.Map;

import app.core.Unit;
import app.coroutine.ComposeStates;
import app.coroutine.Composer;
import app.coroutine.ComposerImpl;
import app.coroutine.ComposerKt;
import app.coroutine.ComposerSentinel;
import app.coroutine.MutableState;
import app.functions.Action;
import app.functions.ActionCallback;
import app.functions.Function2;
import app.layout.function.ButtonStyle;
import app.layout.function.DropdownState;
import app.layout.function.ModalSheetContent;
import app.layout.function.SheetState;
import app.layout.function.TabLayout;
import app.layout.function.Theme;
import app.ledger.actions.MainViewModel;
import app.ledger.model.DebtEntity;
import app.ledger.ui.BudgetSaveAction;
import app.ledger.ui.DashboardScreenKt;
import app.modifier.Modifier;
import app.ranges.DateRangeSequence;
import app.theme.AppTheme;
import app.ui.UiState;

/**
 * stateIndex picks one of three bodies: 0 a save button checked against debt.dueAtEpochMs, 1 a
 * budget save button, 2 the tab layout. value is shared by all three, while the Object slots are
 * read differently in each.
 */
public final class ResultLauncherLambda implements Function2 {
    public final int stateIndex;
    public final long value;
    // Captured values; what each one holds depends on stateIndex.
    public final Object third;
    public final Object fourth;
    public final Object first;
    public final Object second;
    public final Object fifth;
    public final Object sixth;

    /**
     * Sets stateIndex 1. value is compared with zero in invoke, and 0 or less disables the button.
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
        ComposerSentinel empty = ComposerKt.emptySlot;
        // Starts true and is cleared only in the budget branch.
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
                    ActionCallback onResult = (ActionCallback) fourth;
                    MutableState pendingState = (MutableState) second;
                    ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) fifth;
                    Action onDone = (Action) sixth;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) flagsArg;
                    boolean notSkipped = (changed & 3) != 2;
                    int forceBit = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(forceBit, notSkipped)) {
                        // Enabled only with a selection and a value not past the due time.
                        boolean buttonEnabled = selected != null && this.value <= debt.dueAtEpochMs;
                        // Every changed call runs because | does not short-circuit. value and debt
                        // are not keys, because the click handler does not capture them.
                        boolean invalid = impl.changed(onResult) | impl.changed(pendingState) | impl.changed(selected) | impl.changedInstance(launcher) | impl.changed(onDone);
                        Object onClick = impl.rememberedValue();
                        if (invalid || onClick == empty) {
                            onClick = new ForecastCard(0, pendingState, onResult, selected, launcher, onDone);
                            impl.updateRememberedValue(onClick);
                        }
                        ModalSheetContent.present((Action) onClick, null, buttonEnabled, null, null, null, ForecastEntry.saveButtonContent, composer, 805306368, 506);
                    } else {
                        impl.skipToGroupEnd();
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
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(forceBit, notSkipped)) {
                        long value = this.value;
                        // value 0 or below disables the button, while 1 enables it.
                        if (value <= 0L) {
                            enabled = false;
                        }
                        ButtonStyle style = Theme.styleOf(AppTheme.getTertiaryColor(composer), 0L, 0L, 0L, composer, 14);
                        // The click handler is rebuilt when viewModel, map, value or key changes.
                        // The three MutableState holders are passed in but are not keys.
                        boolean invalid = impl.changedInstance(viewModel) | impl.changedInstance(map) | impl.changed(value) | impl.changed(key);
                        Object onClick = impl.rememberedValue();
                        if (invalid || onClick == empty) {
                            onClick = new BudgetSaveAction(value, nameState, amountState, visibleState, viewModel, key, map);
                            impl.updateRememberedValue(onClick);
                        }
                        ModalSheetContent.show((Action) onClick, null, enabled, null, style, null, null, null, DashboardScreenKt.deltaSlot10, composer, 805306368, 490);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Modifier modifier = (Modifier) first;
                    ActionCallback onChange = (ActionCallback) fourth;
                    SheetState sheetState = (SheetState) third;
                    UiState uiState = (UiState) second;
                    DateRangeSequence range = (DateRangeSequence) fifth;
                    DropdownState dropdown = (DropdownState) sixth;
                    Composer composer = (Composer) composerArg;
                    // flagsArg is ignored, and the fixed flags 7 are run through
                    // updateChangedFlags instead.
                    int flags = ComposeStates.updateChangedFlags(7);
                    TabLayout.render(modifier, this.value, onChange, sheetState, uiState, range, dropdown, composer, flags);
                    return unit;
                }
        }
    }

    /**
     * Sets stateIndex 0. selected may be null, which only disables the button.
     */
    public ResultLauncherLambda(String selected, long value, DebtEntity debt, ActionCallback onResult, MutableState pendingState, ManagedActivityResultLauncher launcher, Action onDone) {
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
     * Sets stateIndex 2. The trailing int is not read.
     */
    public ResultLauncherLambda(Modifier modifier, long value, ActionCallback onChange, SheetState sheetState, UiState uiState, DateRangeSequence range, DropdownState dropdown, int ignored) {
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

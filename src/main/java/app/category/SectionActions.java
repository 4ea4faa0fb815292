/*
 * Packs several composable calls behind one two-argument function that takes a Composer and change
 * flags, with caseIndex choosing the call. Each constructor stores a long and up to three objects
 * in shared Object fields, and either fixes the case or accepts it from the caller. invoke casts
 * the fields back to the types its case expects. Cases 0, 1, 2 and 4 remember a DateSelectAction
 * built from those values and show it in a modal sheet with their own style or colours. Case 3 and
 * the default branch forward their values straight to a row composable without a skip check.
 */
package app.category;

import kotlin.Function;
import kotlin.Unit;
import app.budget.ReportComponentsKt;
import app.coroutine.ComposeStates;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.DatePickerState;
import app.layout.function.ModalSheetContent;
import androidx.compose.material3.TimePickerState;
import app.layout.function.Theme;
import androidx.compose.material3.ButtonColors;
import app.ledger.actions.MainViewModel;
import app.ledger.model.HoldingEntity;
import app.ledger.ui.DashboardScreenKt;
import app.theme.AppTheme;
import androidx.compose.ui.Modifier;

public final class SectionActions implements Function2 {
    public final int caseIndex;
    /**
     * The three Object slots hold different types in each case, and which type sits in which slot
     * depends on the constructor. The casts in invoke must therefore match the constructor that
     * set caseIndex.
     */
    public final Object firstArg;
    public final Object thirdArg;
    public final Object secondArg;
    /**
     * Per-case long value. It is passed to the action or row composable and, in case 4, compared
     * against zero.
     */
    public final long amount;

    /**
     * Always yields case 1, with the callback in firstArg, the date picker state in secondArg and
     * the action in thirdArg.
     */
    public SectionActions(long amount, Function0 action, Function1 function2, DatePickerState dateState) {
        this.caseIndex = 1;
        this.secondArg = dateState;
        this.firstArg = function2;
        this.amount = amount;
        this.thirdArg = action;
    }

    /**
     * Fixes caseIndex at 5, whatever the trailing int is, which leads to the default branch in
     * invoke.
     */
    public SectionActions(long amount, String string, String string2, String string3, int i) {
        this.caseIndex = 5;
        this.amount = amount;
        this.firstArg = string;
        this.secondArg = string2;
        this.thirdArg = string3;
    }

    public SectionActions(int i, long amount, String string, String string2, Modifier modifier) {
        this.caseIndex = 3;
        this.firstArg = string;
        this.secondArg = string2;
        this.amount = amount;
        this.thirdArg = modifier;
    }

    public SectionActions(long amount, HoldingEntity holding, MutableState mutableState, MainViewModel dashboardViewModel) {
        this.caseIndex = 4;
        this.amount = amount;
        this.firstArg = dashboardViewModel;
        this.secondArg = holding;
        this.thirdArg = mutableState;
    }

    /**
     * The only constructor whose case comes from the caller, so cases 0 and 2 can only be built
     * here. The function goes in firstArg, the object (a TimePickerState or a MutableState) in
     * secondArg and the action in thirdArg.
     */
    public SectionActions(Function holder, long amount, Object object, Function0 action, int i) {
        this.caseIndex = i;
        this.firstArg = holder;
        this.amount = amount;
        this.secondArg = object;
        this.thirdArg = action;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        boolean changed;
        Object cachedResult;
        switch (caseIndex) {
            case 0: {
                Function1 callback = (Function1) this.firstArg;
                TimePickerState timeState = (TimePickerState) this.secondArg;
                Function0 action = (Function0) this.thirdArg;
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                changed = true;
                // Under the Compose change-flag convention, low bits equal to 2 mean no parameter
                // change was reported. For example, flags 2 set changed to false so the composer
                // may skip, while flags 3 keep it true.
                if ((intValue & 3) == 2) {
                    changed = false;
                }

                int bit0 = intValue & 1;
                if (composer.shouldExecute(changed, bit0)) {
                    // Every changed call is evaluated because the results are joined with the
                    // non-short-circuit |. Each such call reads the composer's next slot, so
                    // skipping one would shift the slots that later calls read.
                    boolean changedCallback = composer.changed(callback);
                    long captureMs = this.amount;
                    boolean changedParams = changedCallback | composer.changed(captureMs);
                    boolean changedCard = changedParams | composer.changedInstance(timeState);
                    boolean changedAction = changedCard | composer.changed(action);
                    cachedResult = composer.rememberedValue();
                    // The action is rebuilt only when one of the four inputs changed, or on first
                    // composition when the slot still holds the empty marker. Otherwise the same
                    // instance goes to the sheet, so its identity stays stable.
                    if (changedAction || cachedResult == Composer.Companion.getEmpty()) {
                        cachedResult = new DateSelectAction(callback, captureMs, timeState, action);
                        composer.updateRememberedValue(cachedResult);
                    }
                    // The sheet's third argument is false here, and the bottom style sets this
                    // sheet apart from the top and middle styles used in cases 1 and 2.
                    ModalSheetContent.show((Function0) cachedResult, null, false, null, null, null, CategoryCards.getBottomStyle(), composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                DatePickerState dateState = (DatePickerState) this.secondArg;
                Function1 callback = (Function1) this.firstArg;
                Function0 action = (Function0) this.thirdArg;
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                changed = true;
                if ((intValue & 3) == 2) {
                    changed = false;
                }

                int bit0 = intValue & 1;
                if (composer.shouldExecute(changed, bit0)) {
                    // The selection is read again on each run, so the flag below follows the
                    // picker as the chosen date changes.
                    Object selectedMillis = dateState.getSelectedDateMillis();
                    // The sheet's third argument is true only when a date is selected.
                    boolean hasDate = selectedMillis != null;
                    boolean changedItem = composer.changed(dateState);
                    boolean changedItemsList = changedItem | composer.changed(callback);
                    long captureMs = this.amount;
                    boolean changedParams = changedItemsList | composer.changed(captureMs);
                    boolean changedAction = changedParams | composer.changed(action);
                    cachedResult = composer.rememberedValue();
                    if (changedAction || cachedResult == Composer.Companion.getEmpty()) {
                        // The argument order differs from case 0, which selects a different
                        // DateSelectAction constructor.
                        cachedResult = new DateSelectAction(captureMs, action, callback, dateState);
                        composer.updateRememberedValue(cachedResult);
                    }
                    ModalSheetContent.show((Function0) cachedResult, null, hasDate, null, null, null, CategoryCards.getTopStyle(), composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Function2 function1 = (Function2) this.firstArg;
                MutableState mutableState = (MutableState) this.secondArg;
                Function0 action = (Function0) this.thirdArg;
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                changed = true;
                if ((intValue & 3) == 2) {
                    changed = false;
                }

                int bit0 = intValue & 1;
                if (composer.shouldExecute(changed, bit0)) {
                    boolean changedFunction = composer.changed(function1);
                    long captureMs = this.amount;
                    boolean changedParams = changedFunction | composer.changed(captureMs);
                    boolean changedState = changedParams | composer.changed(mutableState);
                    boolean changedAction = changedState | composer.changed(action);
                    cachedResult = composer.rememberedValue();
                    if (changedAction || cachedResult == Composer.Companion.getEmpty()) {
                        // Here the action is built from a Function2 and a MutableState, and all
                        // four inputs are checked with changed.
                        cachedResult = new DateSelectAction(function1, captureMs, action, mutableState);
                        composer.updateRememberedValue(cachedResult);
                    }
                    ModalSheetContent.show((Function0) cachedResult, null, false, null, null, null, CategoryCards.getMiddleStyle(), composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                String dailyField = (String) this.firstArg;
                String dateLabel = (String) this.secondArg;
                Modifier modifier = (Modifier) this.thirdArg;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                // Case 3 and the default branch pass flags of 1 through updateChangedFlags and
                // call their row directly. The Integer argument is only unboxed and does not
                // affect the call.
                int changedFlags = ComposeStates.updateChangedFlags(1);
                DashboardScreenKt.ItemRow(changedFlags, this.amount, composer, dailyField, dateLabel, modifier);
                return Unit.INSTANCE;
            }
            case 4: {
                MainViewModel viewModel = (MainViewModel) this.firstArg;
                HoldingEntity holding = (HoldingEntity) this.secondArg;
                MutableState mutableState = (MutableState) this.thirdArg;
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                changed = true;
                if ((intValue & 3) == 2) {
                    changed = false;
                }

                int bit0 = intValue & 1;
                if (composer.shouldExecute(changed, bit0)) {
                    long captureMs = this.amount;
                    // The sheet's third argument depends on the amount being positive, so an
                    // amount of 0 or less passes false.
                    boolean showActionBars = captureMs > 0;
                    PaddingValues padding = Theme.defaultPadding;
                    // The button colours start from the theme's tertiary colour, and the other
                    // three colour parameters are left at 0.
                    ButtonColors themeColors = Theme.createColors(AppTheme.getTertiaryColor(composer), 0L, 0L, 0L, composer, 14);
                    boolean changedVm = composer.changedInstance(viewModel);
                    boolean changedHolding = composer.changed(holding);
                    boolean changedCaptureMs = composer.changed(captureMs);
                    boolean changedAction = changedVm | changedHolding | changedCaptureMs;
                    cachedResult = composer.rememberedValue();
                    if (changedAction || cachedResult == Composer.Companion.getEmpty()) {
                        cachedResult = new DateSelectAction(captureMs, holding, mutableState, viewModel);
                        composer.updateRememberedValue(cachedResult);
                    }
                    // showSheet takes more parameters than the show calls in the other cases, with
                    // the theme colours in fifth position and a dashboard slot near the end.
                    ModalSheetContent.showSheet((Function0) cachedResult, null, showActionBars, null, themeColors, null, null, null, DashboardScreenKt.getEtaSlot6(), composer, 805306368, 490);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                String dailyField = (String) this.firstArg;
                String scaleLabel = (String) this.secondArg;
                String axisLabel = (String) this.thirdArg;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                int changedFlags = ComposeStates.updateChangedFlags(1);
                // Serves case 5 from the string constructor, and also any caseIndex value not
                // matched above.
                ReportComponentsKt.showSummaryRow(this.amount, dailyField, scaleLabel, axisLabel, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}

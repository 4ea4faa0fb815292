/*
 * Compose content for two buttons of a text prompt. Variant 0 renders
 * DashboardScreenKt.dismissButtonContent and variant 1 renders confirmButtonContent. Both run a
 * SecurityPromptAction over the same MainViewModel and text state, told apart by its last
 * argument, 0 or 1.
 */
package app.ledger.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ledger.actions.MainViewModel;

public final class FormFieldContent implements Function2 {

    /**
     * Set only by the constructors: the (textState, holder) order gives 0 and the (holder,
     * textState) order gives 1; invoke sends any non-zero value to the second branch.
     */
    public final int               variant;
    public final MutableState      textState;
    public final MainViewModel     holder;

    public FormFieldContent(MutableState textState, MainViewModel holder) {
        this.variant = 0;
        this.textState = textState;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int messageCode = this.variant;
        switch (messageCode) {
            case 0: {
                Object p2Value = p2;
                Unit result = Unit.INSTANCE;
                Composer composerArg = (Composer) p1;
                int code = (Integer) p2Value;
                boolean skipMask = (code & 3) != 2;
                int changedBit = code & 1;
                boolean skip = composerArg.shouldExecute(skipMask, changedBit);
                if (skip) {
                    MutableState state = this.textState;
                    boolean dirtyState = composerArg.changed(state);
                    MainViewModel holder = this.holder;
                    // The action is rebuilt when g reports for the state, when i reports for the
                    // view model, or when Q returned c1.l_2.a; otherwise the object from Q is
                    // reused.
                    boolean dirty = dirtyState | composerArg.changedInstance(holder);
                    Object cached = composerArg.rememberedValue();
                    if (dirty || cached == c1.l_2.a) {
                        SecurityPromptAction action = new SecurityPromptAction(holder, state, 0);
                        composerArg.updateRememberedValue(action);
                        cached = action;
                    }
                    Function0 onClick = (Function0) cached;
                    // The third argument is always false here, while variant 1 computes it from
                    // the text.
                    z0.p6_2.j(onClick, null, false, null, null, null, DashboardScreenKt.getDismissButtonContent(), composerArg, 805306368, 510);
                } else {
                    composerArg.skipToGroupEnd();
                }
                return result;
            }
            default: {
                Object p2Value2 = p2;
                Unit result2 = Unit.INSTANCE;
                Composer composerArg2 = (Composer) p1;
                int code2 = (Integer) p2Value2;
                boolean skipMask2 = (code2 & 3) != 2;
                int changedBit2 = code2 & 1;
                boolean skip2 = composerArg2.shouldExecute(skipMask2, changedBit2);
                if (skip2) {
                    MainViewModel holder2 = this.holder;
                    // Only the view model goes to i here, so textState is not part of the rebuild
                    // condition.
                    boolean dirtyState2 = composerArg2.changedInstance(holder2);
                    Object cached2 = composerArg2.rememberedValue();
                    MutableState newState = this.textState;
                    if (dirtyState2 || cached2 == c1.l_2.a) {
                        SecurityPromptAction newAction = new SecurityPromptAction(holder2, newState, 1);
                        composerArg2.updateRememberedValue(newAction);
                        cached2 = newAction;
                    }
                    Function0 onClick2 = (Function0) cached2;
                    // True only for a non-empty string: "" gives false and "a" gives true, while a
                    // null value throws on length().
                    boolean hasText2 = ((String) newState.getValue()).length() > 0;
                    z0.p6_2.j(onClick2, null, hasText2, null, null, null, DashboardScreenKt.getConfirmButtonContent(), composerArg2, 805306368, 506);
                } else {
                    composerArg2.skipToGroupEnd();
                }
                return result2;
            }
        }
    }

    /**
     * Only the argument order sets this constructor apart from the variant 0 one.
     */
    public FormFieldContent(MainViewModel holder, MutableState textState) {
        this.variant = 1;
        this.holder = holder;
        this.textState = textState;
    }
}

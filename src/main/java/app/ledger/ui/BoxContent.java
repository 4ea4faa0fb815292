/*
 * Renders a button as a Compose content lambda. invoke receives the Composer and the changed
 * flags, builds ButtonColors from the theme's tertiary color, and passes a click action, enabled
 * and the shared button content to z0.p6_2.b. The click action is an AddAssetAction kept in the
 * composer's remembered slot. It is recreated only when startTime, endTime, shape, alpha or label
 * differ from the previous composition, while the five MutableState fields go into each new action
 * without being compared. When the flags and the composer allow skipping, the whole body is
 * skipped.
 */
package app.ledger.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.ledger.actions.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.theme.AppTheme;

public final class BoxContent implements Function2 {
    public final String label;
    public final double alpha;
    public final long startTime;
    public final long endTime;
    public final boolean enabled;
    public final MainViewModel shape;
    /**
     * These state holders are forwarded unchanged into each new AddAssetAction and are not part of
     * the remember key.
     */
    public final MutableState inputState;
    public final MutableState focusState;
    public final MutableState hoverState;
    public final MutableState pressState;
    public final MutableState errorState;

    public BoxContent(long startTime, long endTime, MainViewModel shape, double alpha, String label, boolean enabled, MutableState inputState, MutableState focusState, MutableState hoverState, MutableState pressState, MutableState errorState) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.shape = shape;
        this.alpha = alpha;
        this.label = label;
        this.enabled = enabled;
        this.inputState = inputState;
        this.focusState = focusState;
        this.hoverState = hoverState;
        this.pressState = pressState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object composer, Object rawFlags) {
        Composer composer2 = (Composer) composer;
        int flagBits = (Integer) rawFlags;
        // flag is false only when the low two bits equal 2. For example, flags 6 gives i = 2 and
        // flag false, and flags 3 gives i = 3 and flag true. shouldExecute then decides, together
        // with the low bit.
        int i = (flagBits & 3);
        int y2 = 2;
        boolean flag;
        flag = (i != y2);
        int y = 1;
        if (composer2.shouldExecute(flag, flagBits & y)) {
            final PaddingValues theme = z0.u_2.a;
            long tertiaryColor = AppTheme.getTertiaryColor(composer2);
            ButtonColors theme2 = z0.u_2.a(tertiaryColor, 0L, 0L, 0L, composer2, 14);
            long startTime = this.startTime;
            // endTime is reused as a running "any key changed" result. The non-short-circuit |
            // makes every changed call run on each composition, so the composer's recorded values
            // for all five keys stay current.
            boolean endTime = composer2.changed(startTime);
            long endTime2 = this.endTime;
            endTime = composer2.changed(endTime2) | endTime;
            final MainViewModel mainViewModel = this.shape;
            endTime = composer2.changedInstance(mainViewModel) | endTime;
            final double alpha = this.alpha;
            endTime = composer2.changed(alpha) | endTime;
            final String str = this.label;
            endTime = composer2.changed(str) | endTime;
            Object remembered = composer2.rememberedValue();
            // Rebuild the click action only when an input changed or nothing is remembered yet.
            if (endTime || remembered == Composer.Companion.getEmpty()) {
                final MutableState inputState = this.inputState;
                final MutableState focusState = this.focusState;
                final MutableState hoverState = this.hoverState;
                final MutableState pressState = this.pressState;
                // The new action captures the current key values and state holders, and it
                // replaces the remembered value so later compositions reuse it until a key
                // changes.
                AddAssetAction addAssetAction = new AddAssetAction(startTime, endTime2, mainViewModel, alpha, str, inputState, focusState, hoverState, pressState, this.errorState);
                composer2.updateRememberedValue(addAssetAction);
                remembered = addAssetAction;
            }
            // The remembered value is cast back, so anything stored at this slot must be an
            // Function0.
            Function0 action = (Function0) remembered;
            final boolean enabled = this.enabled;
            Function3 content = DashboardScreenKt.getButtonContent();
            z0.p6_2.b(action, null, enabled, null, theme2, null, null, null, content, composer2, 0x30000000, 490);
        } else {
            // When skipped, the previously emitted button stays in place and none of the remember
            // logic runs.
            composer2.skipToGroupEnd();
        }
        // Unit is returned in both branches, as the Function2 contract requires an Object result.
        return Unit.INSTANCE;
    }
}

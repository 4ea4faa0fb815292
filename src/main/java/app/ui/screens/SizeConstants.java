/*
 * Two composable functions sharing a radius of 25 and a size derived from it. floatingSurface
 * draws content through Icons.draw at the top start of the OffsetProvider, with a color and a
 * semantics modifier. backgroundBar draws a spacer sized from size and radius, painted in the
 * theme's selection handle color. Both register a lambda on exit so Compose can rerun them with
 * the same arguments.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import app.coroutine.ComposerKt;
import androidx.compose.foundation.text.selection.TextSelectionColors;
import app.draw.ModifierUtils;
import app.flags.Icons;
import app.lambda.ComposableLambda2;
import app.layout.Dimens;
import app.layout.PaddingFactory;
import app.ledger.model.DatabaseTaskRunner;
import app.modifier.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.text.selection.OffsetProvider;
import app.selection.ThemeLocal;
import app.semantics.Semantics;
import app.ui.BrushModifier;
import app.ui.SelectionAction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class SizeConstants {
    public static final float radius;
    public static final float size;
    static {
        radius = 25;
        // 25 * 2 / 2.4142137 gives about 20.71, which is passed before radius to Dimens.size in
        // backgroundBar.
        size = radius * 2.0F / 2.4142137F;
    }

    public static final void floatingSurface(OffsetProvider state, Modifier modifier, long color, Composer comp, int force) {
        comp.startRestartGroup(1776202187);
        // Bit 4 or 2 marks whether state changed, and bit 32 or 16 whether modifier did. 0x80 is
        // always set for the color slot, and the masking below clears it again.
        int changed = (comp.changed(state) ? 4 : 2) | force | (comp.changed(modifier) ? 32 : 16) | 0x80;
        int one = 1;
        if (comp.shouldExecute((changed & 0x93) != 146, changed & 1)) {
            comp.startDefaults();
            int masked;
            // The given color is kept only when the caller set bit 1 and defaults are still valid;
            // otherwise the next lines replace it with the packed value.
            if ((force & 1) != 0 && !comp.getDefaultsInvalid()) {
                comp.skipToGroupEnd();
                masked = changed & ~0x380;
            } else {
                masked = changed & ~0x380;
                // Packed "unspecified" value: two NaN float halves
                color = 9205357640488583168L;
            }
            comp.endDefaults();
            int stateBits = masked & 0xe;
            // The remembered SelectionAction is rebuilt when the state bits equal 4 or the slot is
            // empty, and reused otherwise, so the semantics lambda follows the current state.
            int stateChanged = stateBits != 4 ? 0 : one;
            Object remembered = comp.rememberedValue();
            if (stateChanged != 0 || remembered == ComposerKt.emptySlot) {
                remembered = new SelectionAction(25, state);
                comp.updateRememberedValue(remembered);
            }
            Modifier semanticsModifier = Semantics.semantics(modifier, false, (Function1) remembered);
            Icons.draw(state, Alignments.TOP_START, ComposableLambda2.compose(-1653527038, new BrushModifier(1, color, semanticsModifier), comp), comp, stateBits | 0x1b0);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope exitGroup = comp.endRestartGroup();
        if (exitGroup != null) {
            // A kind-0 ComposeLambda reruns floatingSurface with the same state and modifier, and
            // with the color as it stands after defaults.
            exitGroup.updateScope(new ComposeLambda(state, modifier, color, force));
        }
    }

    /** {@link #backgroundBar} under the name WidgetLambda's sized content (kind 2) calls it by. */
    public static final void bindSize(Modifier modifier, Composer comp, int i, int i2) {
        backgroundBar(modifier, comp, i, i2);
    }

    public static final void backgroundBar(Modifier modifier, Composer comp, int i, int i2) {
        comp.startRestartGroup(694251107);
        // Bit 1 of i2 means the modifier was defaulted: changed is forced to i | 6 and the
        // modifier becomes Modifier.Companion, without asking the composer whether it changed.
        int useDefault = i2 & 1;
        int changed;
        if (useDefault != 0) {
            changed = i | 6;
        } else {
            changed = (comp.changed(modifier) ? 4 : 2) | i;
        }
        if (comp.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (useDefault != 0) {
                modifier = Modifier.Companion;
            }
            Modifier base = Dimens.size(modifier, size, SizeConstants.radius);
            long barColor = ThemeLocal.handleColor((TextSelectionColors) comp.consume(ThemeLocal.LOCAL));
            PaddingFactory.spacer(comp, ModifierUtils.draw(base, new DatabaseTaskRunner(barColor, 11)));
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope exitGroup = comp.endRestartGroup();
        if (exitGroup != null) {
            exitGroup.updateScope((Function2) new app.lazy.WidgetLambda(modifier, i, i2));
        }
    }
}

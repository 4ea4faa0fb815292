/*
 * Composes a full-width horizontal row that holds two buttons: a text button on the left and an
 * accent-coloured filled button that takes the remaining width. invoke is the composable body.
 * When the changed flags allow it to run, it emits the row's layout node, emits both buttons
 * inside that node and then closes it. Whether each button is enabled comes from the three
 * captured booleans. The filled button's label is a composable built around the captured content.
 */
package app.category;

import kotlin.Unit;
import checks.Preconditions;
import app.ui2.ComposeBlock;
import functions.Action;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import lambda.ComposableLambdas;
import app.layout.Dimens;
import layout.Insets;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.Rows;
import layout.Spacing;
import androidx.compose.material3.ButtonColors;
import material.ButtonStyles;
import material.Buttons;
import app.update.InstallEvent;
import kotlin.jvm.functions.Function0;
import node.UiNodeCompanion;
import app.coroutine.ComposeStates;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.shape.RoundedCornerShape;
import shapes.Shapes;
import app.theme.AppTheme;
import ui.Alignments;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierFactory;

/**
 * The captured values are final and set once by the constructor. invoke receives a Composer and an
 * Integer of changed flags, and always returns Unit.
 */
public final class ButtonRowLambda implements Function2 {
    public final Action onClick;
    public final boolean isOutlined;
    public final boolean isDisabled;
    public final boolean isSelected;
    public final Action onDismiss;
    public final InstallEvent content;

    public ButtonRowLambda(Action onClick, boolean isOutlined, boolean isDisabled, boolean isSelected, Action onDismiss, InstallEvent content) {
        this.onClick = onClick;
        this.isOutlined = isOutlined;
        this.isDisabled = isDisabled;
        this.isSelected = isSelected;
        this.onDismiss = onDismiss;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = (Integer) o1;
        // Low-bit trace: with a flag value of 2, 2 & 3 == 2, so shouldRun is false and i is 0,
        // which lets the composer skip the group. With 1 or 3, shouldRun is true and bit 0 is
        // passed on as i.
        boolean shouldRun = (intValue & 3) != 2;
        int i = intValue & 1;
        if (composer.shouldExecute(shouldRun, i)) {
            // The row fills the whole available width (fraction 1.0), so the weighted button below
            // has a defined amount of space left to fill.
            Modifier modifier = Dimens.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
            float f1 = 16;
            // Children are spaced 16 apart and centred vertically in the row.
            MeasurePolicy rowPolicy = Rows.policy(Spacing.spacedBy(f1), Alignments.CENTER_VERTICALLY, composer, 54);
            // The composer's long composite key hash is folded to an int by Long.hashCode before
            // it is stored on the node.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap context = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierFactory.materialize(composer, modifier);
            Function0 factory = UiNodeCompanion.CONSTRUCTOR;
            // The reusable node opened here must be closed by the endNode after both buttons.
            // createNode builds the node on first insertion, and useNode reuses the existing node
            // when recomposing.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The row's measure policy, composition locals and key hash are set first, then
            // reconcile runs, and the materialized modifier is applied last.
            ComposeStates.set(composer, rowPolicy, UiNodeCompanion.SET_POLICY);
            ComposeStates.set(composer, context, UiNodeCompanion.SET_CONTEXT);
            ComposeStates.set(composer, hashCode, UiNodeCompanion.SET_KEY_HASH);
            ComposeStates.reconcile(composer, UiNodeCompanion.APPLY);
            ComposeStates.set(composer, materialized, UiNodeCompanion.SET_MODIFIER);
            boolean isOutlined = this.isOutlined;
            // Truth table for the text button: it is enabled only when isOutlined and isDisabled
            // are both false. For example, isOutlined=false with isDisabled=true leaves it
            // disabled.
            boolean secondaryEnabled = !isOutlined && !isDisabled;
            float f2 = 12;
            float f4 = 10;
            // Insets of 12 and 10, with the same pair repeated, give the text button its inner
            // padding.
            Insets insets = new Insets(f2, f4, f2, f4);
            ComposableLambda secondaryContent = Components.getSECONDARY_BUTTON_CONTENT();
            // The text button fires onClick, and its label comes from the shared
            // SECONDARY_BUTTON_CONTENT lambda.
            Buttons.textButton(onClick, null, secondaryEnabled, null, null, insets, secondaryContent, composer, 817889280, 378);
            // The filled button is enabled only when neither isOutlined nor isSelected is set. For
            // example, isOutlined=false with isSelected=true disables it, whatever isDisabled is.
            boolean primaryEnabled = !isOutlined && !isSelected;
            if (!(1.0F > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true makes this button take all width left after the text button
            // and the 16 gap, and heightIn is given a 48 minimum.
            Modifier buttonModifier = Dimens.heightIn(layout.Weights.weightElement(1.0F, true), 48, 0.0F, 2);
            Insets defaultPadding = ButtonStyles.CONTENT_PADDING;
            // The button colours start from the theme accent colour; the three 0L colour arguments
            // are passed as they stand.
            ButtonColors colors = ButtonStyles.colors(AppTheme.accent(composer), 0L, 0L, 0L, composer, 14);
            RoundedCornerShape shape = Shapes.rounded(f2);
            // Label insets of 16 and 12 are wider than the text button's, and the corners are
            // rounded by 12 to match.
            Insets primaryInsets = new Insets(f1, f2, f1, f2);
            // The label is a composable lambda, keyed -767109722, that wraps the captured content
            // in a ComposeBlock with tag 2.
            ComposableLambda primaryContent = ComposableLambdas.create(-767109722, new ComposeBlock(2, content), composer);
            // The filled button calls onDismiss when clicked, not onClick.
            Buttons.button(onDismiss, buttonModifier, primaryEnabled, shape, colors, null, null, primaryInsets, primaryContent, composer, 817889280, 352);
            composer.endNode();
        } else {
            // When the flags allow skipping, the whole row and both buttons are left unchanged
            // from the previous composition.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

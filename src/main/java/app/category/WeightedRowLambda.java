/*
 * Composes a vertical column with uniform padding and runs the captured column content inside it.
 * invoke checks the changed flags, emits the column layout node, sets its measure policy, locals,
 * key hash and modifier, and then calls content with the column scope before closing the node.
 * Both variant branches run the same steps.
 */
package app.category;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.ColumnReceiver;
import layout.Columns;
import app.layout.PaddingFactory;
import layout.Spacing;
import kotlin.jvm.functions.Function0;
import node.UiNodeCompanion;
import app.coroutine.ComposeStates;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import ui.Alignments;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierFactory;

/**
 * padding is the single inset applied around the column, and content is the body composed inside
 * it.
 */
public final class WeightedRowLambda implements Function2 {
    public final int variant;
    public final float padding;
    /**
     * This is called with three arguments: the column scope, the composer and the changed flags.
     */
    public final ComposableLambda content;

    public WeightedRowLambda(float padding, ComposableLambda content, int variant) {
        this.variant = variant;
        this.padding = padding;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // variant is only used to pick between two identical branches.
        int variant = this.variant;
        Composer composer = (Composer) o;
        int intValue = (Integer) o1;
        switch (variant) {
            case 0:
                {
                    // The low bits of the changed flags decide whether this group may be skipped.
                    boolean shouldRun = (intValue & 3) != 2;
                    int i = intValue & 1;
                    if (composer.shouldExecute(shouldRun, i)) {
                        // The same padding value is applied to the column, starting from an empty
                        // Modifier.
                        Modifier modifier = PaddingFactory.padding(Modifier.Companion, padding);
                        // Children are stacked from the top and aligned to the start edge.
                        MeasurePolicy policy = Columns.policy(Spacing.TOP, Alignments.START, composer, 0);
                        // The long composite key hash is folded to an int for the node.
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap context = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ModifierFactory.materialize(composer, modifier);
                        Function0 factory = UiNodeCompanion.CONSTRUCTOR;
                        // Emit the layout node and apply its policy, context, key hash and modifier.
                        composer.startReusableNode();
                        // On first composition a new node is built, and on recomposition the
                        // existing one is reused.
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeStates.set(composer, policy, UiNodeCompanion.SET_POLICY);
                        ComposeStates.set(composer, context, UiNodeCompanion.SET_CONTEXT);
                        ComposeStates.set(composer, hashCode, UiNodeCompanion.SET_KEY_HASH);
                        // reconcile runs after the key hash is set and before the modifier is
                        // applied, the same order used elsewhere in these files.
                        ComposeStates.reconcile(composer, UiNodeCompanion.APPLY);
                        ComposeStates.set(composer, materialized, UiNodeCompanion.SET_MODIFIER);
                        Integer integer = 6;
                        // The changed flags of 6 are passed to the content, and
                        // ColumnReceiver.INSTANCE gives it column scope.
                        content.invoke(ColumnReceiver.INSTANCE, composer, integer);
                        // endNode must match the startReusableNode above, or the following
                        // siblings would be attached inside this column.
                        composer.endNode();
                    } else {
                        // A flag value of 2 ends here, and the column and its content keep their
                        // last composition.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Same test as variant 0: only a value whose low two bits are 2 may skip.
                    boolean shouldRun = (intValue & 3) != 2;
                    int i = intValue & 1;
                    if (composer.shouldExecute(shouldRun, i)) {
                        Modifier modifier = PaddingFactory.padding(Modifier.Companion, padding);
                        MeasurePolicy policy = Columns.policy(Spacing.TOP, Alignments.START, composer, 0);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap context = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ModifierFactory.materialize(composer, modifier);
                        Function0 factory = UiNodeCompanion.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeStates.set(composer, policy, UiNodeCompanion.SET_POLICY);
                        ComposeStates.set(composer, context, UiNodeCompanion.SET_CONTEXT);
                        ComposeStates.set(composer, hashCode, UiNodeCompanion.SET_KEY_HASH);
                        ComposeStates.reconcile(composer, UiNodeCompanion.APPLY);
                        ComposeStates.set(composer, materialized, UiNodeCompanion.SET_MODIFIER);
                        Integer integer = 6;
                        // The content runs inside the open node, so everything it emits becomes a
                        // child of this column.
                        content.invoke(ColumnReceiver.INSTANCE, composer, integer);
                        composer.endNode();
                    } else {
                        // Skipping leaves this column's group unchanged.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

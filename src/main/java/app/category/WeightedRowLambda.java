package app.category;

import base.Unit;
import functions.Function2;
import lambda.ComposableLambda;
import layout.ColumnPolicy;
import layout.ColumnReceiver;
import layout.Columns;
import app.layout.PaddingFactory;
import layout.Spacing;
import node.NodeFactory;
import node.UiNodeCompanion;
import app.coroutine.ComposeStates;
import app.coroutine.Composer;
import app.coroutine.ComposerContext;
import app.coroutine.ComposerImpl;
import ui.Alignments;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierFactory;

/**
 * Composable body that lays out content in a padded column. Both variant branches emit the same
 * tree, so the variant value never changes the output.
 */
public final class WeightedRowLambda implements Function2 {
    public final int variant;
    public final float padding;
    public final ComposableLambda content;

    public WeightedRowLambda(float padding, ComposableLambda content, int variant) {
        this.variant = variant;
        this.padding = padding;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Composer composer = (Composer) o;
        // o1 carries the changed flags and must be an Integer, or this cast throws.
        int intValue = (Integer) o1;
        switch (variant) {
            case 0:
                {
                    // The low bits of the changed flags decide whether this group may be skipped.
                    boolean shouldRun = (intValue & 3) != 2;
                    // Only the value 2 in the two low bits turns shouldRun off; 0, 1 and 3 keep it
                    // on. Bit 0 is passed to shouldExecute separately.
                    int i = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(i, shouldRun)) {
                        Modifier modifier = PaddingFactory.padding(ModifierCompanion.INSTANCE, padding);
                        ColumnPolicy policy = Columns.policy(Spacing.TOP, Alignments.START, composer, 0);
                        int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                        ComposerContext context = composerImpl.currentContext();
                        Modifier materialized = ModifierFactory.materialize(composer, modifier);
                        NodeFactory factory = UiNodeCompanion.CONSTRUCTOR;
                        // Emit the layout node and apply its policy, context, key hash and modifier.
                        composerImpl.startReusableNode();
                        // A new node is created only while inserting; otherwise the node already
                        // at this position is reused and the setters below update it.
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeStates.set(composer, policy, UiNodeCompanion.SET_POLICY);
                        ComposeStates.set(composer, context, UiNodeCompanion.SET_CONTEXT);
                        ComposeStates.set(composer, hashCode, UiNodeCompanion.SET_KEY_HASH);
                        ComposeStates.reconcile(composer, UiNodeCompanion.APPLY);
                        ComposeStates.set(composer, materialized, UiNodeCompanion.SET_MODIFIER);
                        Integer integer = 6;
                        // The content runs inside the node opened above, so everything it emits
                        // becomes a child of this column.
                        content.invoke(ColumnReceiver.INSTANCE, composer, integer);
                        // Closes the node opened by startReusableNode. Every start needs this
                        // matching end, or later groups nest under the wrong parent.
                        composerImpl.end(true);
                    } else {
                        // When skipped, the output from the previous composition of this group
                        // stays as it was.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Any variant other than 0 lands here and renders the same padded column.
            default:
                {
                    boolean shouldRun = (intValue & 3) != 2;
                    int i = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(i, shouldRun)) {
                        Modifier modifier = PaddingFactory.padding(ModifierCompanion.INSTANCE, padding);
                        ColumnPolicy policy = Columns.policy(Spacing.TOP, Alignments.START, composer, 0);
                        int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                        ComposerContext context = composerImpl.currentContext();
                        Modifier materialized = ModifierFactory.materialize(composer, modifier);
                        NodeFactory factory = UiNodeCompanion.CONSTRUCTOR;
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeStates.set(composer, policy, UiNodeCompanion.SET_POLICY);
                        ComposeStates.set(composer, context, UiNodeCompanion.SET_CONTEXT);
                        ComposeStates.set(composer, hashCode, UiNodeCompanion.SET_KEY_HASH);
                        ComposeStates.reconcile(composer, UiNodeCompanion.APPLY);
                        ComposeStates.set(composer, materialized, UiNodeCompanion.SET_MODIFIER);
                        Integer integer = 6;
                        content.invoke(ColumnReceiver.INSTANCE, composer, integer);
                        composerImpl.end(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

/*
 * Emits a row of selectable period tabs as a composable function that takes a Composer and change
 * flags. caseIndex chooses between a two-tab row (Month, 12 weeks) and a three-tab row (Budgets,
 * Goals, Planned) whose tabs share the width equally. Both paths create one layout node by hand,
 * loop over the translated labels and show a Card for each label. Each card's click callback
 * writes that tab's index into the shared MutableIntState. The selected tab is the one whose index
 * equals the state's value, and only that tab gets the theme card colour.
 */
package app.category;

import kotlin.Unit;
import app.checks.Preconditions;
import app.collections.CollectionUtils;
import app.coroutine.ComposeStates;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import app.coroutine.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.graphics.ColorValues;
import app.lambda.ComposableLambda2;
import app.language.Strings;
import app.layout.Alignment;
import app.layout.ComposeMemo;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.PaddingFactory;
import androidx.compose.foundation.layout.LayoutWeightElement;
import app.layout.function.Card;
import kotlin.jvm.functions.Function0;
import app.node.ColorRoles;
import app.node.ColorScheme;
import androidx.compose.ui.graphics.Shape;
import app.shape.Shapes;
import app.theme.AppTheme;
import app.ui.Alignments;
import androidx.compose.ui.Modifier;
import app.ui.ModifierCompanion;
import app.ui.ModifierFactory;
import java.util.Iterator;

public final class PeriodTabContent implements Function2 {

    public final int caseIndex;
    /**
     * Shared selection state. It is read to decide which tab is highlighted, and it is handed to
     * each IndexCallback, which is how a click changes the highlighted tab.
     */
    public final MutableIntState tabState;


    public PeriodTabContent(MutableIntState periodTabs, int i) {
        this.caseIndex = i;
        this.tabState = periodTabs;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (caseIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Under the Compose change-flag convention, low bits equal to 2 mean no change was
                // reported. For example, flags 2 give changed false and the body may be skipped,
                // while flags 3 or 0 give true.
                boolean changed = (intValue & 3) != 2;
                // shouldExecute also weighs bit 0. When it returns false, the whole row is skipped
                // through skipToGroupEnd and the previous output is kept.
                if (composer.shouldExecute(changed, intValue & 1)) {
                    Modifier padded = PaddingFactory.padding(ModifierCompanion.empty, 3);
                    MeasurePolicy measurePolicy = ComposeMemo.remember(Alignment.getAlignment(2), Alignments.centerStart, composer, 6);
                    // The key hash, the current composition locals and the composed modifier are
                    // gathered before the node opens, because they are written into it right after
                    // creation.
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier composeModifier = ModifierFactory.compose(composer, padded);
                    ColorScheme.companion.getClass();
                    Function0 nodeFactory = ColorRoles.primary;
                    // Opening the node must be matched by endNode after the loop. On first
                    // insertion a new node is created from the factory, and on recomposition the
                    // existing node is reused. The set calls below then write the measure policy,
                    // locals, key hash and modifier into it.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeStates.set(composer, measurePolicy, ColorRoles.setContent);
                    ComposeStates.set(composer, locals, ColorRoles.setContext);
                    ComposeStates.set(composer, keyHash, ColorRoles.setHash);
                    ComposeStates.setOnce(composer, ColorRoles.setApplier);
                    ComposeStates.set(composer, composeModifier, ColorRoles.setModifier);
                    // A replace group wraps the loop, so the Card calls it makes stay grouped
                    // under one key.
                    composer.startReplaceGroup(-71770607);
                    Iterator it = CollectionUtils.listOf(new String[]{Strings.getString("Month"), Strings.getString("12 weeks")}).iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = index + 1;
                        // index is an int counter and only goes negative after an overflow, which
                        // a two-item list cannot reach.
                        if (index < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        String label = (String) next;
                        MutableIntState controller = this.tabState;
                        boolean selected = controller.getIntValue() == index;
                        // The remembered click callback occupies one slot per loop pass. It is
                        // rebuilt when the composer reports that index changed or when the slot is
                        // still empty on first composition; otherwise the earlier instance is
                        // reused.
                        boolean indexChanged = composer.changed(index);
                        Object onClick = composer.rememberedValue();
                        if (indexChanged || onClick == ComposerKt.emptySlot) {
                            onClick = new IndexCallback(index, controller, 0);
                            composer.updateRememberedValue(onClick);
                        }
                        Shape shape = Shapes.rounded(8);
                        long color;
                        // Each branch opens its own replace group with a distinct key, so a tab
                        // moving between selected and unselected swaps the group instead of
                        // misreading slots. The unselected group is empty because the transparent
                        // colour needs no composable call.
                        if (selected) {
                            composer.startReplaceGroup(-2140512750);
                            color = AppTheme.cardColor(composer);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-2140512014);
                            composer.endReplaceGroup();
                            color = ColorValues.transparent;
                        }
                        // The label and the selection flag go into ContentLambda, which is wrapped
                        // as a composable lambda with a fixed key so its slot identity holds
                        // across recompositions.
                        Card.show((Function0) onClick, null, false, shape, color, 0L, 0.0f, 0.0f, null, null, ComposableLambda2.create(-2023666798, new ContentLambda(selected, label, 2), composer), composer, 0, 998);
                        index = nextIndex;
                    }
                    // The replace group and then the node are closed in the reverse of the order
                    // in which they were opened.
                    composer.endReplaceGroup();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                if (composer.shouldExecute(changed, intValue & 1)) {
                    // Same structure as the two-tab path, but with padding 4, a start alignment
                    // and three labels.
                    Modifier padded2 = PaddingFactory.padding(ModifierCompanion.empty, 4);
                    MeasurePolicy measurePolicy2 = ComposeMemo.remember(Alignment.startAlignment, Alignments.centerStart, composer, 0);
                    int keyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
                    Modifier composeModifier2 = ModifierFactory.compose(composer, padded2);
                    ColorScheme.companion.getClass();
                    Function0 nodeFactory2 = ColorRoles.primary;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory2);
                    } else {
                        composer.useNode();
                    }
                    ComposeStates.set(composer, measurePolicy2, ColorRoles.setContent);
                    ComposeStates.set(composer, locals2, ColorRoles.setContext);
                    ComposeStates.set(composer, keyHash2, ColorRoles.setHash);
                    ComposeStates.setOnce(composer, ColorRoles.setApplier);
                    ComposeStates.set(composer, composeModifier2, ColorRoles.setModifier);
                    composer.startReplaceGroup(1877061604);
                    Iterator it2 = CollectionUtils.listOf(new String[]{Strings.getString("Budgets"), Strings.getString("Goals"), Strings.getString("Planned")}).iterator();
                    int index2 = 0;
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        int nextIndex2 = index2 + 1;
                        if (index2 < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        String label2 = (String) next2;
                        MutableIntState controller = this.tabState;
                        boolean selected2 = controller.getIntValue() == index2;
                        boolean indexChanged2 = composer.changed(index2);
                        Object onClick2 = composer.rememberedValue();
                        if (indexChanged2 || onClick2 == ComposerKt.emptySlot) {
                            // IndexCallback is built in mode 1 here, against mode 0 in the two-tab
                            // row.
                            onClick2 = new IndexCallback(index2, controller, 1);
                            composer.updateRememberedValue(onClick2);
                        }
                        if (!(1.0F > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        // Each tab gets weight 1 with fill enabled, so the three tabs split the
                        // row's remaining space equally. For a 300-unit space, each tab gets 100.
                        LayoutWeightElement weight = new LayoutWeightElement(1.0f, true);
                        Shape shape2 = Shapes.rounded(10);
                        long color2;
                        if (selected2) {
                            composer.startReplaceGroup(1636720773);
                            color2 = AppTheme.cardColor(composer);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1636721509);
                            composer.endReplaceGroup();
                            color2 = ColorValues.transparent;
                        }
                        // Unlike in the two-tab row, the Card here receives the weight modifier
                        // instead of null.
                        Card.show((Function0) onClick2, weight, false, shape2, color2, 0L, 0.0f, 0.0f, null, null, ComposableLambda2.create(-794923227, new ContentLambda(selected2, label2, 5), composer), composer, 0, 996);
                        index2 = nextIndex2;
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

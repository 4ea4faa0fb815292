/*
 * Composes one row of a category picker list. The row has an expand/collapse toggle or a spacer,
 * the category icon, a weighted text column with the name, a child-count badge and a subtitle, an
 * optional edit button, and an optional selected mark. invoke emits nested layout nodes (row,
 * toggle box, text column, title row). Each is opened with startReusableNode and closed with
 * endNode in strict nesting order. Click handlers are cached in the composer's remembered slots,
 * so recompositions reuse them until their inputs change. The subtitle depends on the shared
 * searchQuery state, and the toggle's action captures the shared expandedIds state.
 */
package app.category;

import java.util.List;

import actions.RowAction;
import kotlin.Unit;
import checks.Preconditions;
import draw.Clips;
import app.ledger.model.CategoryEntity;
import functions.Action;
import kotlin.jvm.functions.Function2;
import gestures.ClickModifiers;
import glyphs.ExpandIcons;
import graphics.BasicShapes;
import graphics.ColorUtils;
import helpers.NodeHelpers;
import iconset.CollapseIcons;
import app.language.Strings;
import layout.Boxes;
import layout.Columns;
import app.layout.Dimens;
import app.layout.PaddingFactory;
import layout.Rows;
import layout.Spacing;
import layout.Weights;
import material.Buttons;
import material.IconModifiers;
import material.IconViews;
import material.MaterialLines;
import material.Texts;
import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.MeasurePolicy;
import node.UiNodeCompanion;
import palette.Palette;
import app.coroutine.ComposeStates;
import androidx.compose.runtime.Composer;
import app.coroutine.ComposerKt;
import androidx.compose.runtime.MutableState;
import shapes.Shapes;
import app.ui.lambda.StringUtils;
import symbols.CheckIcons;
import text.TextWeight;
import app.theme.AppTheme;
import app.finance.CategoryTreeNode;
import ui.Alignments;
import androidx.compose.ui.Modifier;
import ui.ModifierFactory;
import units.Units;

/**
 * One instance renders a single tree row. row supplies the tree data (children, expansion, path),
 * and category supplies the display data.
 */
public final class ExpandableListItemContent implements Function2 {
    public final PickerRowItem row;
    public final CategoryEntity category;
    /**
     * When null, the edit button is not composed at all.
     */
    public final Function2 onEdit;
    public final boolean selected;
    public final boolean multiSelect;
    /**
     * Shared with other rows. Only the toggle action captures it here; it is not read directly.
     */
    public final MutableState expandedIds;
    /**
     * Read during composition to choose the subtitle, so changes to the query recompose this row.
     */
    public final MutableState searchQuery;

    public ExpandableListItemContent(PickerRowItem row, CategoryEntity category, Function2 onEdit, boolean selected, boolean multiSelect, MutableState expandedIds, MutableState searchQuery) {
        this.row = row;
        this.category = category;
        this.onEdit = onEdit;
        this.selected = selected;
        this.multiSelect = multiSelect;
        this.expandedIds = expandedIds;
        this.searchQuery = searchQuery;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The flags are read through Number, and a flag value of 2 lets the composer skip the row.
        int intValue = ((Number) o1).intValue();
        boolean shouldRun = (intValue & 3) != 2;
        int i1 = intValue & 1;
        androidx.compose.runtime.Applier applier = composer.getApplier();
        if (composer.shouldExecute(shouldRun, i1)) {
            Modifier base = Modifier.Companion;
            Modifier fullWidth = Dimens.fillMaxWidth(base, 1.0F);
            float f1 = 8;
            // Symmetric padding of 10 and 8 is applied around the full-width row, and children are
            // spaced 8 apart.
            Modifier padded = PaddingFactory.paddingSymmetric(fullWidth, 10, f1);
            androidx.compose.ui.Alignment.Vertical centerVertically = Alignments.CENTER_VERTICALLY;
            MeasurePolicy rowPolicy = Rows.policy(Spacing.spacedBy(f1), centerVertically, composer, 54);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap context = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ModifierFactory.materialize(composer, padded);
            kotlin.jvm.functions.Function0 factory = UiNodeCompanion.CONSTRUCTOR;
            // This outer row node stays open until the final endNode, and every later node is
            // nested inside it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setPolicy = UiNodeCompanion.SET_POLICY;
            ComposeStates.set(composer, rowPolicy, setPolicy);
            kotlin.jvm.functions.Function2 setContext = UiNodeCompanion.SET_CONTEXT;
            ComposeStates.set(composer, context, setContext);
            Integer integer = hashCode;
            kotlin.jvm.functions.Function2 setKeyHash = UiNodeCompanion.SET_KEY_HASH;
            ComposeStates.set(composer, integer, setKeyHash);
            kotlin.jvm.functions.Function1 apply = UiNodeCompanion.APPLY;
            ComposeStates.reconcile(composer, apply);
            kotlin.jvm.functions.Function2 setModifier = UiNodeCompanion.SET_MODIFIER;
            ComposeStates.set(composer, rowModifier, setModifier);
            PickerRowItem row = this.row;
            boolean hasChildren = row.hasChildren;
            boolean expanded = row.expanded;
            CategoryTreeNode node = row.node;
            // EMPTY marks a remembered slot that has never been written, so the first composition
            // always builds the action.
            Object empty = ComposerKt.EMPTY;
            CategoryEntity category = this.category;
            if (hasChildren) {
                // Expand/collapse toggle for rows with children.
                composer.startReplaceGroup(1932534962);
                AlignmentLine firstLine = MaterialLines.FIRST;
                // A 26-size circle whose background is the surface-variant colour at 0.7 alpha.
                Modifier iconBackground = ClickModifiers.background(Clips.clip(Dimens.size(IconModifiers.BASE, 26), Shapes.CIRCLE), ColorUtils.withAlpha(0.7F, AppTheme.surfaceVariant(composer)), BasicShapes.RECTANGLE);
                // The action is rebuilt only when category changes or the slot is empty. Otherwise
                // the same instance is reused, so clickable sees a stable handler.
                boolean categoryChanged = composer.changed(category);
                Object remembered = composer.rememberedValue();
                if (categoryChanged || remembered == empty) {
                    // The action built with tag 1 captures the category and the shared expandedIds
                    // state.
                    remembered = new RowAction(1, category, expandedIds);
                    composer.updateRememberedValue(remembered);
                }
                Modifier clickable = ClickModifiers.clickable(iconBackground, false, null, null, (Action) remembered, 15);
                MeasurePolicy boxPolicy = Boxes.policy(Alignments.CENTER, false);
                int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap boxContext = composer.getCurrentCompositionLocalMap();
                Modifier boxModifier = ModifierFactory.materialize(composer, clickable);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeStates.set(composer, boxPolicy, setPolicy);
                ComposeStates.set(composer, boxContext, setContext);
                // Stores the box's key hash and runs the apply step through a helper, in place of
                // the separate set and reconcile calls used for the outer row.
                NodeHelpers.setKeyHash(boxHash, composer, setKeyHash, composer, apply);
                ComposeStates.set(composer, boxModifier, setModifier);
                // The icon and its localized description swap together: an expanded row shows the
                // collapse glyph labelled "Collapse".
                androidx.compose.ui.graphics.vector.ImageVector icon = expanded ? CollapseIcons.collapse() : ExpandIcons.expand();
                String description = expanded ? Strings.localized("Collapse") : Strings.localized("Expand");
                long tint = AppTheme.mutedText(composer);
                IconViews.icon(icon, description, Dimens.size(base, 16), tint, composer, 384, 0);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // Each branch uses its own replace-group key, so flipping hasChildren replaces the
                // group instead of reusing the other branch's slots. The width-6 spacer keeps rows
                // without a toggle roughly aligned.
                composer.startReplaceGroup(1933994163);
                PaddingFactory.spacer(composer, Dimens.width(6));
                composer.endReplaceGroup();
            }
            // The category icon is drawn at size 30 from the category's icon key and colour hex.
            Components.categoryIcon(category.getIconKey(), category.getColorHex(), 30, composer, 384);
            // Weight 1 lets the text column take all the space between the icon and the trailing
            // buttons.
            Modifier textColumn = Weights.weight(1.0F);
            MeasurePolicy columnPolicy = Columns.policy(Spacing.TOP, Alignments.START, composer, 0);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap columnContext = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ModifierFactory.materialize(composer, textColumn);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeStates.set(composer, columnPolicy, setPolicy);
            ComposeStates.set(composer, columnContext, setContext);
            NodeHelpers.setKeyHash(columnHash, composer, setKeyHash, composer, apply);
            ComposeStates.set(composer, columnModifier, setModifier);
            // The name and the badge sit side by side, 6 apart, and are centred vertically.
            MeasurePolicy titleRowPolicy = Rows.policy(Spacing.spacedBy(6), centerVertically, composer, 54);
            int titleRowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap titleRowContext = composer.getCurrentCompositionLocalMap();
            Modifier titleRowModifier = ModifierFactory.materialize(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeStates.set(composer, titleRowPolicy, setPolicy);
            ComposeStates.set(composer, titleRowContext, setContext);
            NodeHelpers.setKeyHash(titleRowHash, composer, setKeyHash, composer, apply);
            ComposeStates.set(composer, titleRowModifier, setModifier);
            String name = category.getName();
            long fontSize = Units.sp(13);
            // The depth and children come from the tree node, not from the category entity.
            int depth = node.getDepth();
            List children = node.getChildren();
            // Top-level categories use the heavier weight.
            androidx.compose.ui.text.font.FontWeight weight = depth == 0 ? TextWeight.HEAVY : TextWeight.REGULAR;
            boolean selected = this.selected;
            // Selected rows use the selected text colour, and other rows use the normal text
            // colour.
            long color = selected ? Palette.selectedTextColor(composer, 326852880, composer, false) : Palette.textColor(composer, 326853421, composer, false);
            if (!(1.0F > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero");
            }
            // The weight argument is 1.0, limited to at most Float.MAX_VALUE, and fill is false,
            // so the name only takes the space it needs within the title row.
            Texts.text(name, Weights.weightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, false), color, fontSize, weight, 0L, null,
                    null, 0L, 2, false, 1, 0, null, null, composer, 24576, 24960, 241576);
            // The badge shows the child count as text; with three children it reads "3". An empty
            // list still opens and closes a group with a different key.
            if (!children.isEmpty()) {
                composer.startReplaceGroup(1542884223);
                Components.badge(String.valueOf(children.size()), AppTheme.surfaceVariant(composer), AppTheme.mutedText(composer), null, null, composer, 0, 24);
            } else {
                composer.startReplaceGroup(1520060349);
            }
            composer.endReplaceGroup();
            // This closes the title row, so the subtitle below stacks under the name in the
            // column.
            composer.endNode();
            // While searching, show the full path of nested matches; otherwise the description.
            if (!StringUtils.isBlank((String) searchQuery.getValue()) && StringUtils.contains(row.path, "\u203a", false)) {
                // With a non-blank query and a path containing the separator, a nested match shows
                // its full path in 10sp muted text.
                composer.startReplaceGroup(187636713);
                String path = row.path;
                long subtitleSize = Units.sp(10);
                Texts.text(path, null, AppTheme.mutedText(composer), subtitleSize, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 24576,
                        24960, 241642);
                composer.endReplaceGroup();
            } else {
                // A blank or whitespace-only description produces no subtitle, only an empty
                // group.
                if (!StringUtils.isBlank(category.getDescription())) {
                    composer.startReplaceGroup(188128776);
                    String description = category.getDescription();
                    long subtitleSize = Units.sp(10);
                    Texts.text(description, null, AppTheme.mutedText(composer), subtitleSize, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 24576,
                            24960, 241642);
                } else {
                    composer.startReplaceGroup(164256513);
                }
                composer.endReplaceGroup();
            }
            // This closes the text column node.
            composer.endNode();
            Function2 onEdit = this.onEdit;
            if (onEdit != null) {
                composer.startReplaceGroup(1936981416);
                // The non-short-circuit | makes both changed checks run on every composition, so
                // the composer's comparisons stay in the same order each time.
                boolean inputsChanged = composer.changed(onEdit) | composer.changed(category);
                Object remembered = composer.rememberedValue();
                if (inputsChanged || remembered == empty) {
                    // Tag 2 builds the edit action around onEdit and the category.
                    remembered = new RowAction(2, onEdit, category);
                    composer.updateRememberedValue(remembered);
                }
                // A 26-size icon button using the shared action-icon content.
                Buttons.iconButton((Action) remembered, Dimens.size(base, 26), false, null, null, Components.getACTION_ICON_CONTENT(), composer, 1572912, 60);
            } else {
                composer.startReplaceGroup(1912592631);
            }
            composer.endReplaceGroup();
            // The mark follows the captured selected flag. Multi-select shows a checkbox glyph,
            // and single-select shows a check circle, both 18 in size and tinted with the accent
            // colour.
            if (selected) {
                composer.startReplaceGroup(1937771482);
                androidx.compose.ui.graphics.vector.ImageVector checkIcon = multiSelect ? CheckIcons.checkBox() : Units.checkCircle();
                String label = Strings.localized("Selected");
                long accent = AppTheme.accent(composer);
                IconViews.icon(checkIcon, label, Dimens.size(base, 18), accent, composer, 384, 0);
            } else {
                composer.startReplaceGroup(1912592631);
            }
            composer.endReplaceGroup();
            // This closes the outer row opened at the start.
            composer.endNode();
        } else {
            // When skipping, the whole row subtree is left as previously composed.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * A restartable composable body whose kind is fixed by the constructor used; Compose calls invoke
 * with the Composer and an Integer of change flags. Kind 0 re-enters SizeConstants.floatingSurface
 * with the stored provider, modifier and color, which is how floatingSurface schedules its own
 * recomposition. Kind 1 emits a row with an optional color swatch and a label. Kind 2 emits a
 * scrollable column of shopping item rows with prices and, when the stored total is positive, an
 * estimated sum row. first, second and zero change meaning with kind.
 */
package app.ui.screens;

import app.checks.Preconditions;
import app.coroutine.ComposeStates;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import app.draw.ModifierUtils;
import app.finance.CurrencyFormatter;
import app.finance.QuantityUnits;
import androidx.compose.ui.text.font.FontWeight;
import app.foundation.Scroll;
import app.graphics.ColorValues;
import app.graphics.ColorValuesHolder;
import app.language.MessageTemplate;
import app.layout.Alignment;
import app.layout.Box;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ComposeMemo;
import app.layout.Dimens;
import app.layout.Icon;
import app.layout.PaddingFactory;
import androidx.compose.foundation.layout.LayoutWeightElement;
import app.layout.function.ConfirmDialog;
import app.layout.function.ModalSheetContent;
import app.ledger.model.ShoppingItemEntity;
import app.modifier.Alignments;
import androidx.compose.ui.Modifier;
import app.modifier.ModifierFactory;
import kotlin.jvm.functions.Function0;
import app.node.ColorRoles;
import app.node.NodeFactory;
import androidx.compose.foundation.text.selection.OffsetProvider;
import app.shape.Shapes;
import app.ui.lambda.StringUtils;
import androidx.compose.ui.text.TextStyle;
import app.theme.AppTheme;
import app.units.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {

    /**
     * Per-kind arguments: an OffsetProvider and a Modifier for kind 0, a nullable ColorValues and
     * a label for kind 1, and the item list and currency string for kind 2.
     */
    public final Object first;
    public final Object second;
    /**
     * For kind 0, the color handed to floatingSurface; for kind 1, the value passed after the
     * label to ConfirmDialog.show; for kind 2, the estimated total, which is formatted the same
     * way as item prices.
     */
    public final long zero;
    public final int kind;

    /**
     * Kind 2 constructor. The list must contain only ShoppingItemEntity objects, since the loop
     * casts each element.
     */
    public ComposeLambda(long zero, String str, ArrayList list) {
        this.kind = 2;
        this.first = list;
        this.zero = zero;
        this.second = str;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // In every branch, p0 must be the Composer and p1 a non-null Integer; kind decides how
        // first and second are cast.
        int kind = this.kind;
        Modifier companion = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                OffsetProvider theme = (OffsetProvider)first;
                Modifier modifier2 = (Modifier)second;
                Composer composer = (Composer)p0;
                ((Integer)p1).getClass();
                int val = ComposeStates.updateFlags(1);
                SizeConstants.floatingSurface(theme, modifier2, this.zero, composer, val);
                break;
            }
            case 1: {
                ColorValues color = (ColorValues)first;
                String label = (String)second;
                Composer comp = (Composer)p0;
                int force = (Integer)p1;
                // Low flag bits equal to 2 are the only case that passes false here. shouldExecute
                // then decides, together with the lowest bit, whether to run the body or skip to
                // the group end.
                boolean run = (force & 3) != 2;
                if (comp.shouldExecute(run, force & 1)) {
                    Modifier modifier = PaddingFactory.paddingSymmetric(companion, 8, 2);
                    androidx.compose.ui.Alignment.Vertical center = Alignments.CENTER_VERTICALLY;
                    // The row spaces children 4 apart and centres them vertically. Node setup
                    // always follows one order: start the node, create it only while the composer
                    // is inserting (otherwise reuse it), set policy, locals, key and modifier, and
                    // end it after its children.
                    MeasurePolicy content = ComposeMemo.rowPolicy(Alignment.spacedBy(4), center, comp, 54);
                    int store = Long.hashCode(comp.getCompositeKeyHashCode());
                    CompositionLocalMap pending = comp.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierFactory.materialize(comp, modifier);
                    NodeFactory.Companion.getClass();
                    Function0 function = ColorRoles.CONSTRUCTOR;
                    comp.startNode();
                    if (comp.getInserting()) {
                        comp.createNode(function);
                    } else {
                        comp.useNode();
                    }
                    ComposeStates.set(comp, content, ColorRoles.SET_MEASURE_POLICY);
                    ComposeStates.set(comp, pending, ColorRoles.SET_LOCALS);
                    ComposeStates.set(comp, store, ColorRoles.SET_KEY);
                    ComposeStates.setKey(comp, ColorRoles.APPLY_KEY);
                    ComposeStates.set(comp, materialized, ColorRoles.SET_MODIFIER);
                    if (color != null) {
                        // The two branches use different replace-group keys, so switching color
                        // between null and a value replaces the group contents instead of reusing
                        // mismatched slots. The shared endReplaceGroup closes whichever group was
                        // opened.
                        comp.startReplaceGroup(-119543816);
                        // The swatch is a square of 6, clipped to Shapes.DEFAULT and filled with
                        // color.value.
                        Icon.draw(Scroll.background(ModifierUtils.clip(Dimens.square(companion, 6), Shapes.DEFAULT), color.value, ColorValuesHolder.DEFAULT_SHAPE), comp, 0);
                    } else {
                        comp.startReplaceGroup(-124934220);
                    }
                    comp.endReplaceGroup();
                    long fontSizeSp = CollectionUtils.sp(11);
                    FontWeight buttonTheme = FontWeight.Companion.getMedium();
                    // The label is passed at 11sp and medium weight, with the color held in zero.
                    ConfirmDialog.show(label, null, this.zero, fontSizeSp, buttonTheme, 0L, null, null, 0L, 2, false, 1, 0, null, null, comp, 1597440, 24960, 241578);
                    comp.endNode();
                } else {
                    comp.skipToGroupEnd();
                }
                break;
            }
            default: {
                ArrayList items = (ArrayList)first;
                String currency = (String)second;
                Composer comp = (Composer)p0;
                int changed = (Integer)p1;
                boolean run = (changed & 3) != 2;
                int force = changed & 1;
                                if (comp.shouldExecute(run, force)) {
                    // The column fills the width, takes Dimens.heightRange with 0 and 150, scrolls
                    // with state remembered in this composition and is padded 12 on all sides;
                    // children are spaced 6 apart and start-aligned.
                    Modifier modifier = PaddingFactory.paddingAll(Scroll.scroll(Dimens.heightRange(Dimens.fillWidth(companion, 1.0F), 0.0F, 150, 1), Scroll.rememberState(comp), true), 12);
                    MeasurePolicy columnPolicy = Box.columnPolicy(Alignment.spacedBy(6), Alignments.START, comp, 6);
                    int layoutKey = Long.hashCode(comp.getCompositeKeyHashCode());
                    CompositionLocalMap context = comp.getCurrentCompositionLocalMap();
                    Modifier layoutModifier = ModifierFactory.materialize(comp, modifier);
                    NodeFactory.Companion.getClass();
                    Function0 constructor = ColorRoles.CONSTRUCTOR;
                    comp.startNode();
                    if (comp.getInserting()) {
                        comp.createNode(constructor);
                    } else {
                        comp.useNode();
                    }
                    ComposeStates.set(comp, columnPolicy, ColorRoles.SET_MEASURE_POLICY);
                    ComposeStates.set(comp, context, ColorRoles.SET_LOCALS);
                    ComposeStates.set(comp, layoutKey, ColorRoles.SET_KEY);
                    ComposeStates.setKey(comp, ColorRoles.APPLY_KEY);
                    ComposeStates.set(comp, layoutModifier, ColorRoles.SET_MODIFIER);
                    // All item rows sit in one replace group. An empty list leaves the group
                    // empty, but the column itself and the sum row are still emitted.
                    comp.startReplaceGroup(-1383497217);
                    // Size is read once before looping. The index advances before the cast, and
                    // any element that is not a ShoppingItemEntity throws ClassCastException.
                    int size = items.size();
                    int index = 0;
                    while (index < size) {
                        Object item = items.get(index);
                        index++;
                        ShoppingItemEntity entity = (ShoppingItemEntity)item;
                        QuantityUnits entries = QuantityUnits.INSTANCE;
                        Double quantity = entity.getQuantityValue();
                        String name = entity.getName();
                        // Builds the quantity text from the value, unit and stored label; a blank
                        // result leaves the name unchanged below.
                        String quantityText = QuantityUnits.INSTANCE.formatQuantityLabel(quantity, entity.getQuantityUnit(), entity.getQuantityLabel());
                        Modifier fillMaxWidth = Dimens.fillWidth(companion, 1.0F);
                        // Each row pushes its two children to opposite ends with SPACE_BETWEEN and
                        // centres them vertically.
                        MeasurePolicy rowPolicy = ComposeMemo.rowPolicy(Alignment.SPACE_BETWEEN, Alignments.CENTER_VERTICALLY, comp, 54);
                        int rowKey = Long.hashCode(comp.getCompositeKeyHashCode());
                        CompositionLocalMap rowContext = comp.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ModifierFactory.materialize(comp, fillMaxWidth);
                        NodeFactory.Companion.getClass();
                        Function0 rowConstructor = ColorRoles.CONSTRUCTOR;
                        comp.startNode();
                        if (comp.getInserting()) {
                            comp.createNode(rowConstructor);
                        } else {
                            comp.useNode();
                        }
                        ComposeStates.set(comp, rowPolicy, ColorRoles.SET_MEASURE_POLICY);
                        ComposeStates.set(comp, rowContext, ColorRoles.SET_LOCALS);
                        ComposeStates.set(comp, rowKey, ColorRoles.SET_KEY);
                        ComposeStates.setKey(comp, ColorRoles.APPLY_KEY);
                        ComposeStates.set(comp, rowModifier, ColorRoles.SET_MODIFIER);
                        if (!StringUtils.isBlank(quantityText)) {
                            // For example, name "Milk" with quantity text "2 l" becomes "Milk (2
                            // l)".
                            name = name + " (" + quantityText + ")";
                        }
                        long fontSizeSp2 = CollectionUtils.sp(12);
                        long primaryColor = AppTheme.primaryColor(comp);
                        FontWeight nameWeight = FontWeight.Companion.getNormal();
                        if (!(1.0F > 0.0)) {
                            Preconditions.fail("invalid weight; must be greater than zero");
                        }
                        // The weight-1 element with fill true lets the name take the width left
                        // over after the price, so the price sits at the row's end.
                        ConfirmDialog.show(name, new LayoutWeightElement(1.0F, true), primaryColor, fontSizeSp2, nameWeight, 0L, null, null, 0L, 2, false, 1, 0, null, null, comp, 1597440, 24960, 241576);
                        long estimatedPrice = entity.getEstimatedPriceMinor();
                        String priceText;
                        // Prices of zero or less show an em dash instead of a formatted amount, so
                        // items without an estimate still fill the price column.
                        if (estimatedPrice > 0L) {
                            priceText = CurrencyFormatter.format(estimatedPrice, currency, false, false, 12);
                        } else {
                            priceText = "\u2014";
                        }
                        TextStyle bold = AppTheme.amountStyle;
                        long priceSize = CollectionUtils.sp(12);
                        ConfirmDialog.show(priceText, null, AppTheme.secondaryColor(comp), priceSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, bold, comp, 24576, 12582912, 131050);
                        comp.endNode();
                    }
                    comp.endReplaceGroup();
                    // The sum row is emitted only for a positive total. Otherwise an empty replace
                    // group with its own key keeps the slot layout consistent between the two
                    // cases.
                    long total = this.zero;
                    if (total > 0L) {
                        comp.startReplaceGroup(62699154);
                        long dividerColor = AppTheme.dividerColor(comp);
                        // A divider in the theme's divider color separates the item rows from the
                        // sum.
                        ModalSheetContent.divider(PaddingFactory.paddingDefaults(companion, 0.0F, 2, 1), 0.0F, dividerColor, comp, 6, 2);
                        Modifier sumWidth = Dimens.fillWidth(companion, 1.0F);
                        MeasurePolicy sumPolicy = ComposeMemo.rowPolicy(Alignment.SPACE_BETWEEN, Alignments.TOP, comp, 6);
                        int sumKey = Long.hashCode(comp.getCompositeKeyHashCode());
                        CompositionLocalMap sumContext = comp.getCurrentCompositionLocalMap();
                        Modifier sumModifier = ModifierFactory.materialize(comp, sumWidth);
                        NodeFactory.Companion.getClass();
                        Function0 sumConstructor = ColorRoles.CONSTRUCTOR;
                        comp.startNode();
                        if (comp.getInserting()) {
                            comp.createNode(sumConstructor);
                        } else {
                            comp.useNode();
                        }
                        ComposeStates.set(comp, sumPolicy, ColorRoles.SET_MEASURE_POLICY);
                        ComposeStates.set(comp, sumContext, ColorRoles.SET_LOCALS);
                        ComposeStates.set(comp, sumKey, ColorRoles.SET_KEY);
                        ComposeStates.setKey(comp, ColorRoles.APPLY_KEY);
                        ComposeStates.set(comp, sumModifier, ColorRoles.SET_MODIFIER);
                        String sumLabel = MessageTemplate.localize("Estimated Sum");
                        long labelSize = CollectionUtils.sp(12);
                        FontWeight counts = FontWeight.Companion.getSemiBold();
                        // Label and total share semibold weight; the label uses the primary color,
                        // and the total uses the accent color with AppTheme.amountStyle.
                        ConfirmDialog.show(sumLabel, null, AppTheme.primaryColor(comp), labelSize, counts, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 1597440, 0, 262058);
                        String totalText = CurrencyFormatter.format(total, currency, false, false, 12);
                        TextStyle totalStyle = AppTheme.amountStyle;
                        long totalSize = CollectionUtils.sp(12);
                        ConfirmDialog.show(totalText, null, AppTheme.accentColor(comp), totalSize, counts, 0L, null, null, 0L, 0, false, 0, 0, null, totalStyle, comp, 1597440, 12582912, 130986);
                        comp.endNode();
                    } else {
                        comp.startReplaceGroup(-5085353);
                    }
                    comp.endReplaceGroup();
                    // Closes the column node started above, after the sum group.
                    comp.endNode();
                } else {
                    comp.skipToGroupEnd();
                }
                break;
            }
        }
        return unit;
    }

    /**
     * Kind 0 constructor, which floatingSurface registers as its restart lambda with the same
     * state, modifier and color.
     */
    public ComposeLambda(OffsetProvider first, Modifier second, long zero, int force) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.zero = zero;
    }

    /**
     * Kind 1 constructor. first may be null, which leaves the swatch out.
     */
    public ComposeLambda(ColorValues first, String second, long zero) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.zero = zero;
    }
}

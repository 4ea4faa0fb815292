/*
 * Draws one debt summary card as a composable lambda taking a Composer and a change bitmask. Kind
 * 0 shows the title "TO RECEIVE", the to-receive amount and the active lent count. Any other kind
 * shows "TO PAY", the to-pay amount and the active borrowed count. Each branch opens a box layout
 * node, sets its measure policy, composition locals, key hash and modifier, then emits three texts
 * with a spacer after the title before closing the node. Recomposition with unchanged inputs skips
 * the whole group.
 */
package app.ledger.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import app.coroutine.Materializer;
import androidx.compose.ui.text.TextStyle;
import app.finance.CurrencyFormatter;
import app.finance.DebtSummary;
import kotlin.jvm.functions.Function2;
import app.language.Strings;
import app.layout.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.Box;
import app.layout.Dimens;
import app.layout.PaddingFactory;
import app.layout.function.ConfirmDialog;
import app.render.ColorRole;
import kotlin.jvm.functions.Function0;
import app.text.ButtonTheme;
import app.theme.AppTheme;
import app.ui.Alignments;
import androidx.compose.ui.Modifier;
import app.ui.ModifierFactory;
import app.util.CollectionUtils;
import java.text.DecimalFormatSymbols;

public final class SummaryContent implements Function2 {
    public final int kind;
    /**
     * Source of the amount and the count; only the two fields for the chosen kind are read.
     */
    public final DebtSummary summary;
    /**
     * Currency passed to the money formatter for the amount line.
     */
    public final String currency;
    /**
     * Forwarded to the formatter for the amount line.
     */
    public final boolean compact;

    public SummaryContent(DebtSummary summary, String currency, boolean compact, int kind) {
        this.kind = kind;
        this.summary = summary;
        this.currency = currency;
        this.compact = compact;
    }

    /**
     * p1 must be a Composer and p2 an Integer change bitmask; both kinds return Unit.
     */
    @Override public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        Modifier.Companion modifierBase = Modifier.Companion;
        DebtSummary summary = this.summary;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // Low bits equal to 2 mean unchanged inputs, so changed = 2 lets the composer
                // skip. With changed = 0 the low bits are 0, changedArgs is true, and the card
                // body runs again.
                boolean changedArgs = (changed & 3) != 2;
                int forceFlag = changed & 1;
                if (composer.shouldExecute(changedArgs, forceFlag)) {
                    // Both kinds use the same padding, box alignment, spacer and text sizes, so
                    // only the texts, the amounts and the title color differ.
                    Modifier modifier = PaddingFactory.padding(modifierBase, 14, 12);
                    MeasurePolicy measurePolicy = Box.create(Alignment.top, Alignments.start, composer, 0);
                    // The composite key hash is folded from long to int with Long.hashCode and
                    // later stored on the node.
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierFactory.materialize(composer, modifier);
                    Function0 factory = ColorRole.factory;
                    // startReusableNode must be matched by the endNode at the end of this branch,
                    // and the texts emitted in between become children of this node.
                    composer.startReusableNode();
                    // create the layout node on first composition, reuse it afterwards
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Properties are written only after the node is created or reused: measure
                    // policy, composition locals, key hash and its setter, then the materialized
                    // modifier.
                    Materializer.set(composer, measurePolicy, ColorRole.measurePolicy);
                    Materializer.set(composer, locals, ColorRole.locals);
                    Materializer.set(composer, keyHash, ColorRole.keyHash);
                    Materializer.apply(composer, ColorRole.keyHashSetter);
                    Materializer.set(composer, materialized, ColorRole.modifier);
                    // The title uses text size 10 in the secondary color, with the emphasized
                    // weight that the amount line reuses.
                    String title = Strings.translate("TO RECEIVE");
                    long titleSize = CollectionUtils.textSize(10);
                    androidx.compose.ui.text.font.FontWeight weight = ButtonTheme.emphasized;
                    ConfirmDialog.render(title, null, AppTheme.getSecondaryColor(composer), titleSize, weight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            1597440, 0, 262058);
                    // A spacer passed height 4 separates the title from the amount.
                    PaddingFactory.spacer(composer, Dimens.height(modifierBase, 4));
                    DecimalFormatSymbols symbols = CurrencyFormatter.symbols;
                    // The amount comes from toReceiveMinor, formatted with the card's currency and
                    // the compact flag; the other kind makes the same call with toPayMinor.
                    String amount = CurrencyFormatter.formatMoneyWithDefaults(summary.toReceiveMinor, currency, false, this.compact, 4);
                    TextStyle style = AppTheme.defaultTextStyle;
                    long amountSize = CollectionUtils.textSize(16);
                    ConfirmDialog.render(amount, null, AppTheme.getContainerColor(composer), amountSize, weight, 0L, null, null, 0L, 2, false, 1, 0, null, style, composer,
                            1597440, 12607872, 110506);
                    // The count line uses size 11 in the inverse color with no explicit weight.
                    String count = Strings.translate("%s active lent", summary.activeLentCount);
                    long countSize = CollectionUtils.textSize(11);
                    ConfirmDialog.render(count, null, AppTheme.getInverseColor(composer), countSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            24576, 0, 262122);
                    // Closes the node opened above; the skip path never opens one, so it has
                    // nothing to close.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                boolean changedArgs = (changed & 3) != 2;
                int forceFlag = changed & 1;
                if (composer.shouldExecute(changedArgs, forceFlag)) {
                    Modifier modifier = PaddingFactory.padding(modifierBase, 14, 12);
                    MeasurePolicy measurePolicy = Box.create(Alignment.top, Alignments.start, composer, 0);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierFactory.materialize(composer, modifier);
                    Function0 factory = ColorRole.factory;
                    composer.startReusableNode();
                    // create the layout node on first composition, reuse it afterwards
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Materializer.set(composer, measurePolicy, ColorRole.measurePolicy);
                    Materializer.set(composer, locals, ColorRole.locals);
                    Materializer.set(composer, keyHash, ColorRole.keyHash);
                    Materializer.apply(composer, ColorRole.keyHashSetter);
                    Materializer.set(composer, materialized, ColorRole.modifier);
                    // Same layout as kind 0, except that the title is drawn in the border color
                    // instead of the secondary color.
                    String title = Strings.translate("TO PAY");
                    long titleSize = CollectionUtils.textSize(10);
                    androidx.compose.ui.text.font.FontWeight weight = ButtonTheme.emphasized;
                    ConfirmDialog.render(title, null, AppTheme.getBorderColor(composer), titleSize, weight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            1597440, 0, 262058);
                    PaddingFactory.spacer(composer, Dimens.height(modifierBase, 4));
                    DecimalFormatSymbols symbols = CurrencyFormatter.symbols;
                    // toPayMinor replaces toReceiveMinor, and the formatting arguments are
                    // unchanged.
                    String amount = CurrencyFormatter.formatMoneyWithDefaults(summary.toPayMinor, currency, false, this.compact, 4);
                    TextStyle style = AppTheme.defaultTextStyle;
                    long amountSize = CollectionUtils.textSize(16);
                    ConfirmDialog.render(amount, null, AppTheme.getContainerColor(composer), amountSize, weight, 0L, null, null, 0L, 2, false, 1, 0, null, style, composer,
                            1597440, 12607872, 110506);
                    // The borrowed count replaces the lent count.
                    String count = Strings.translate("%s active borrowed", summary.activeBorrowedCount);
                    long countSize = CollectionUtils.textSize(11);
                    ConfirmDialog.render(count, null, AppTheme.getInverseColor(composer), countSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            24576, 0, 262122);
                    composer.endNode();
                } else {
                    // Skipping jumps past the card's group and leaves the node and texts emitted
                    // earlier in place.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

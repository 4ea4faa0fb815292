/*
 * Bundles several Compose content lambdas into one Function2 that a composer calls with a Composer
 * and an Integer of changed flags. The kind field picks a branch, and payload and extra carry that
 * branch's arguments, cast to the types the branch expects. Kinds 0, 1 and 4 emit layout nodes
 * inline. Each starts a reusable node, creates or reuses it, installs its measure policy,
 * composition locals, key hash and modifier, emits children, and then ends the node. Kinds 2, 3
 * and 5 pass the captured values to another composable. Kind 0 shows a cell's expense count and
 * total, kind 1 a credit-limit prompt with a text field, and kind 4 a select-all row.
 */
package app.category;

import java.text.DecimalFormatSymbols;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import app.coroutine.ComposerKt;
import androidx.compose.runtime.Composer;
import app.coroutine.ComposeStates;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.ledger.model.AccountEntity;
import app.ledger.ui.ActionDispatcher;
import app.ledger.ui.AppBarContent;
import app.ledger.ui.BackupSettings;
import app.ledger.ui.DashboardScreenKt;
import app.finance.CurrencyFormatter;
import app.finance.DailySpendCell;
import app.finance.FinanceUtils;
import app.language.Strings;
import androidx.compose.ui.text.TextStyle;
import app.layout.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.Box;
import app.layout.ComposeMemo;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.Dimens;
import app.layout.PaddingFactory;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.material3.CheckboxColors;
import app.layout.function.ButtonDefaults;
import app.layout.function.ButtonKt;
import app.layout.function.ConfirmDialog;
import app.layout.function.TextFieldKt;
import app.ui.screens.TextLayout;
import app.theme.AppTheme;
import app.checks.Preconditions;
import app.style.ButtonTheme;
import app.palette.StringBuilderUtil;
import app.units.CollectionUtils;
import app.util.HashCombiner;
import app.lambda.ComposableLambda2;
import kotlin.enums.EnumEntries;
import app.modifier.Alignments;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.Modifier;
import app.ui.ModifierCompanion;
import app.modifier.ModifierFactory;
import kotlin.jvm.functions.Function0;
import app.node.ColorRoles;
import app.node.ColorScheme;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Applier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * One instance serves exactly one branch, fixed at construction; the specialised constructors
 * below set kind themselves, while kinds 0 and 1 come only from the general constructor.
 */
public final class ContentLambda4 implements Function2 {
    /**
     * Selects the branch in invoke; any value other than 0, 1, 2, 3 or 5 runs the default branch.
     */
    public final int kind;
    /**
     * First captured argument: a DailySpendCell for kind 0, an AccountEntity for kinds 1 and 3, a
     * Function1 for kind 2, a String for kind 5, and EnumEntries for the default branch. A
     * mismatch with kind fails with ClassCastException only when invoke runs.
     */
    public final Object payload;
    /**
     * Second captured argument: the currency String for kind 0, a MutableState for kinds 1 and 4,
     * a Function0 for kinds 2 and 3, and the label String for kind 5.
     */
    public final Object extra;
    /**
     * Passed through to each branch: to the money formatter in kind 0, to the AppBarContent lambda
     * in kind 1, to the delegated composables in kinds 2, 3 and 5, and as the button's first
     * argument in kind 4.
     */
    public final boolean flag;

    /**
     * General constructor: kind is not validated, so the caller must pair it with payload and
     * extra of the types that branch casts to.
     */
    public ContentLambda4(int kind, Object payload, Object extra, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        // Sentinel compared with rememberedValue to detect a slot where nothing has been
        // remembered yet, which happens on first composition.
        Object emptySlot = ComposerKt.emptySlot;
        boolean flag = this.flag;
        // Empty modifier chain that every layout in this class builds on.
        Modifier companion = ModifierCompanion.empty;
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                {
                    DailySpendCell cell = (DailySpendCell) payload;
                    String currency = (String) extra;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    // (flags & 3) != 2 tells shouldExecute whether the parameters may have
                    // changed; when it declines to run the body, skipToGroupEnd keeps the content
                    // emitted last time.
                    boolean valid = (flags & 3) != 2;
                    if (composer.shouldExecute(valid, flags & 1)) {
                        Modifier pad = PaddingFactory.padding(companion, 10, 7);
                        // Measure policy built from a top and a start alignment; setContent
                        // installs it on the node below.
                        MeasurePolicy contentSlot = ComposeMemo.createContent(Alignment.topAlignment, Alignments.alignmentStart, composer, 54);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap context = composer.getCurrentCompositionLocalMap();
                        Modifier composed = ModifierFactory.composed(composer, pad);
                        ColorScheme.instance.getClass();
                        Function0 colorRole = ColorRoles.background;
                        // Node protocol: start the node, create it on first composition or reuse
                        // it on recomposition, then apply the setters. Everything emitted before
                        // the matching endNode becomes a child of this node.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(colorRole);
                        } else {
                            composer.useNode();
                        }
                        ComposeStates.set(composer, contentSlot, ColorRoles.setContent);
                        ComposeStates.set(composer, context, ColorRoles.setContext);
                        ComposeStates.set(composer, keyHash, ColorRoles.setKey);
                        ComposeStates.setDefault(composer, ColorRoles.setUnit);
                        ComposeStates.set(composer, composed, ColorRoles.setModifier);
                        int count = cell.getTxCount();
                        String label = cell.getLabel();
                        // Picks the summary text: a positive count joins the label, ": " and the
                        // pluralized count, while a count of 0 or less formats "%s: No expenses"
                        // with the label. For example, count 0 takes the second form and count 2
                        // the first.
                        String summary = count > 0 ? HashCombiner.joinSegments(label, ": ", FinanceUtils.pluralize(count, "expense"))
                                : Strings.getString("%s: No expenses", label);
                        long size = CollectionUtils.sp(12);
                        ConfirmDialog.Text(summary, null, AppTheme.getContainerColor(composer), size, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                24576, 0, 262122);
                        DecimalFormatSymbols symbols = CurrencyFormatter.symbols;
                        // Formats the cell's total in minor units with the captured currency; flag
                        // is forwarded as the fourth argument.
                        String amountText = CurrencyFormatter.formatMoneyWithDefaults(cell.getTotalMinor(), currency, false, flag, 4);
                        TextStyle textStyle = AppTheme.defaultTextStyle;
                        long amountSize = CollectionUtils.sp(12);
                        androidx.compose.ui.text.font.FontWeight buttonTheme = ButtonTheme.defaultTheme;
                        // Colour choice: a total above 0 uses positiveAmount, while zero and
                        // negative totals use negativeAmount. A total of 0, for example, gets the
                        // negative colour.
                        ConfirmDialog.Text(amountText, null,
                                cell.getTotalMinor() > 0L ? StringBuilderUtil.positiveAmount(composer, -1856734567, composer, false)
                                : StringBuilderUtil.negativeAmount(composer, -1856734024, composer, false), amountSize, buttonTheme, 0L, null, null, 0L, 0, false, 0, 0,
                                null, textStyle, composer, 1597440, 12582912, 130986);
                        // Closes the node opened above; every node started in a branch must be
                        // ended before that branch returns.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    AccountEntity entity = (AccountEntity) payload;
                    State state = (MutableState) extra;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    boolean valid = (flags & 3) != 2;
                    if (composer.shouldExecute(valid, flags & 1)) {
                        // Box measure policy for the prompt and text field that follow; it is
                        // installed through setContent like the other branches.
                        MeasurePolicy alignment2 = Box.box(Alignment.alignmentWithBias(8), Alignments.alignmentCenter, composer, 6);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap context = composer.getCurrentCompositionLocalMap();
                        Modifier composed = ModifierFactory.composed(composer, companion);
                        ColorScheme.instance.getClass();
                        Function0 colorRole = ColorRoles.background;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(colorRole);
                        } else {
                            composer.useNode();
                        }
                        ComposeStates.set(composer, alignment2, ColorRoles.setContent);
                        ComposeStates.set(composer, context, ColorRoles.setContext);
                        ComposeStates.set(composer, keyHash, ColorRoles.setKey);
                        ComposeStates.setDefault(composer, ColorRoles.setUnit);
                        ComposeStates.set(composer, composed, ColorRoles.setModifier);
                        // The prompt names the account's currency, read from the captured entity.
                        String prompt = Strings.getString("Enter the card's total credit limit in %s (or leave blank to clear).",
                                entity.getCurrency());
                        long size = CollectionUtils.sp(12);
                        ConfirmDialog.Text(prompt, null, AppTheme.getInverseColor(composer), size, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                24576, 0, 262122);
                        String value = (String) state.getValue();
                        // Bitwise OR rather than || makes both changed calls run, so each records
                        // its value in the slot table on every pass and slot positions stay
                        // aligned.
                        boolean changed = composer.changed(state) | composer.changed(entity);
                        Object rememberedValue = composer.rememberedValue();
                        // Rebuilds the text field's callback when the state or the account
                        // changed, or on first composition, so it always targets the current pair;
                        // otherwise the remembered instance is reused.
                        if (changed || rememberedValue == emptySlot) {
                            rememberedValue = new ActionDispatcher(0, entity, state);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // The field shows the state's current string. Two nested content lambdas
                        // are created with fixed keys, one from the account and one from flag.
                        TextFieldKt.TextField(value, (Function1) rememberedValue, null, false, null,
                                ComposableLambda2.composableLambda(1543426208, new ContentLambda3(entity, 3), composer),
                                ComposableLambda2.composableLambda(-1413048833, new AppBarContent(0, flag), composer),
                                null, null, null, null, false, null,
                                new TextLayout(9, 0, 123), null, true, 0, 0, null, null, composer, 14155776, 12779520, 8224572);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    Function1 callback = (Function1) payload;
                    Function0 action = (Function0) extra;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The incoming changed value is only cast. The dialog always receives
                    // updateChangedFlags(1) together with the captured flag, callback and action.
                    BackupSettings.passwordPromptDialog(flag, callback, action, composer, ComposeStates.updateChangedFlags(1));
                    return unit;
                }
            case 3:
                {
                    AccountEntity entity = (AccountEntity) payload;
                    Function0 action = (Function0) extra;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Same forwarding pattern as kind 2, rendering the account row with the
                    // captured account, flag and action.
                    app.ledger.ui.HomeRowsKt.accountSummaryRow(entity, flag, action, composer, ComposeStates.updateChangedFlags(1));
                    return unit;
                }
            case 5:
                // The type chip's label (app/category/ContentLambda5.kt kind 1): the label, bold when selected.
                return new app.ui.screens.TabLabelContent(flag, (String) extra, 0).invoke((Composer) composerArg, (Integer) changedArg);
            // Reached for kind 4 and for any kind outside 0 to 3 and 5.
            default:
                {
                    // Reached by the kind 4 constructor. payload lists the enum entries handed to
                    // the click callback, and extra is the state that callback receives.
                    EnumEntries enumEntries = (EnumEntries) payload;
                    MutableState state = (MutableState) extra;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    boolean valid = (flags & 3) != 2;
                    int changedBit = flags & 1;
                    Applier density = composer.getApplier();
                    if (composer.shouldExecute(valid, changedBit)) {
                        // The outer node gets a weight of 1 before its padding is applied.
                        Modifier mod = PaddingFactory.padding(Dimens.withWeight(companion, 1.0F), 12, 10);
                        Vertical alignmentType = Alignments.alignmentStart;
                        MeasurePolicy contentSlot = ComposeMemo.createContent(Alignment.startAlignment, alignmentType, composer, 48);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap context = composer.getCurrentCompositionLocalMap();
                        Modifier composed = ModifierFactory.composed(composer, mod);
                        ColorScheme.instance.getClass();
                        Function0 colorRole = ColorRoles.background;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(colorRole);
                        } else {
                            composer.useNode();
                        }
                        // The setters are held in locals so that the nested node below reuses the
                        // same ones.
                        Function2 setContent = ColorRoles.setContent;
                        ComposeStates.set(composer, contentSlot, setContent);
                        Function2 setContext = ColorRoles.setContext;
                        ComposeStates.set(composer, context, setContext);
                        Integer integer = keyHash;
                        Function2 setKey = ColorRoles.setKey;
                        ComposeStates.set(composer, integer, setKey);
                        Function1 setUnit = ColorRoles.setUnit;
                        ComposeStates.setDefault(composer, setUnit);
                        Function2 setModifier = ColorRoles.setModifier;
                        ComposeStates.set(composer, composed, setModifier);
                        // The callback is rebuilt only when changedInstance sees a different
                        // enumEntries instance, or on first composition; the state is not part of
                        // this check.
                        boolean changed = composer.changedInstance(enumEntries);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == emptySlot) {
                            rememberedValue = new ActionDispatcher(6, enumEntries, state);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function1 onClick = (Function1) rememberedValue;
                        float elevation = ButtonDefaults.elevation;
                        CheckboxColors buttonColors = ButtonDefaults.colors(AppTheme.getBorderColor(composer), AppTheme.getInverseColor(composer),
                                app.ui.LockScreenColorsKt.getOutlineColor(AppTheme.INSTANCE, composer), composer, 56);
                        // The button takes flag and the remembered callback, with colours drawn
                        // from the theme's border, inverse and outline colours.
                        ButtonKt.Button(flag, onClick, null, false, buttonColors, composer, 0, 44);
                        // An 8 dp spacer separates the button from the text block.
                        PaddingFactory.spacer(composer, Dimens.dpOf(8));
                        if (!(1.0F > 0.0)) {
                            Preconditions.checkArgument("invalid weight; must be greater than zero");
                        }
                        // Weight 1.0 with fill true, which the parent's measure policy reads when
                        // it sizes the inner box.
                        LayoutWeightElement weightModifier = new LayoutWeightElement(1.0F, true);
                        MeasurePolicy alignment2 = Box.box(Alignment.centerAlignment, Alignments.alignmentCenter, composer, 0);
                        int innerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap innerContext = composer.getCurrentCompositionLocalMap();
                        Modifier innerComposed = ModifierFactory.composed(composer, weightModifier);
                        // Second node, nested inside the outer one because the outer node is still
                        // open; it uses the same node factory.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(colorRole);
                        } else {
                            composer.useNode();
                        }
                        ComposeStates.set(composer, alignment2, setContent);
                        ComposeStates.set(composer, innerContext, setContext);
                        // Installs the inner key hash through rememberKey with the setKey and
                        // setUnit setters, instead of the separate set and setDefault calls used
                        // for the outer node.
                        HashCombiner.rememberKey(innerKeyHash, composer, setKey, composer, setUnit);
                        ComposeStates.set(composer, innerComposed, setModifier);
                        // Title at 14 sp with the ButtonTheme font weight, followed by an 11 sp
                        // subtitle in the inverse colour.
                        String title = Strings.getString("Select All (All App Data)");
                        long titleSize = CollectionUtils.sp(14);
                        androidx.compose.ui.text.font.FontWeight buttonTheme = ButtonTheme.defaultTheme;
                        ConfirmDialog.Text(title, null, AppTheme.getContainerColor(composer), titleSize, buttonTheme, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                1597440, 0, 262058);
                        String subtitle = Strings.getString("Wipes all 11 data sections cleanly & disconnects cloud sync");
                        long subtitleSize = CollectionUtils.sp(11);
                        ConfirmDialog.Text(subtitle, null, AppTheme.getInverseColor(composer), subtitleSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                24576, 0, 262122);
                        // The first endNode closes the inner box and the second closes the outer
                        // node. Dropping or moving either one would misnest the button, spacer and
                        // texts.
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Fixes kind to 3, the account summary row, with the account as payload and its action as
     * extra.
     */
    public ContentLambda4(AccountEntity payload, boolean flag, Function0 extra, int flags) {
        kind = 3;
        this.payload = payload;
        this.flag = flag;
        this.extra = extra;
    }

    /**
     * Fixes kind to 4, which runs the default branch: the select-all row.
     */
    public ContentLambda4(boolean flag, EnumEntries payload, MutableState extra) {
        kind = 4;
        this.flag = flag;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Fixes kind to 5, the type chip's label (selected, the type, its label text).
     */
    public ContentLambda4(boolean flag, String payload, String extra, int flags) {
        kind = 5;
        this.flag = flag;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Fixes kind to 2, the password prompt dialog, with its callback as payload and its action as
     * extra.
     */
    public ContentLambda4(boolean flag, Function1 payload, Function0 extra, int flags) {
        kind = 2;
        this.flag = flag;
        this.payload = payload;
        this.extra = extra;
    }
}

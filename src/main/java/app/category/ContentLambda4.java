package app.category;

import java.text.DecimalFormatSymbols;

import app.coroutine.Composer;
import app.coroutine.ComposerContext;
import app.coroutine.ComposerImpl;
import app.coroutine.ComposerKt;
import app.coroutine.ComposerSentinel;
import app.coroutine.ComposeStates;
import app.coroutine.MutableState;
import app.coroutine.State;
import app.ledger.model.AccountEntity;
import app.ledger.ui.ActionDispatcher;
import app.ledger.ui.AppBarContent;
import app.ledger.ui.BackupSettings;
import app.ledger.ui.DashboardScreenKt;
import app.finance.CurrencyFormatter;
import app.finance.DailySpendCell;
import app.finance.FinanceUtils;
import app.language.Strings;
import app.decode.TextStyle;
import app.layout.Alignment;
import app.layout.Alignment2;
import app.layout.Box;
import app.layout.ComposeMemo;
import app.layout.ContentSlot;
import app.layout.Dimens;
import app.layout.PaddingFactory;
import app.layout.WeightModifier;
import app.layout.function.ButtonColors;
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
import app.enums.EnumEntries;
import app.modifier.Alignments;
import app.modifier.AlignmentType;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.modifier.ModifierFactory;
import app.node.ColorRole;
import app.node.ColorRoles;
import app.node.ColorScheme;
import app.node.ComposeSetter;
import app.node.ComposeSetterUnit;
import app.node.DensityScope;
import app.functions.Action;
import app.functions.ActionCallback;
import app.functions.Function2;
import app.core.Unit;

/**
 * Composable body picked by kind. 0 shows a daily spend row, 1 a credit limit input, 2 and 3
 * forward to other composables, and any other value shows the select-all row. payload and extra
 * change type with kind, so each branch casts them to what its constructor stored.
 */
public final class ContentLambda4 implements Function2 {
    public final int kind;
    public final Object payload;
    public final Object extra;
    public final boolean flag;

    /**
     * General constructor. Kinds 0 and 1 can only come from here, because the other constructors
     * fix kind to 3, 4 and 2.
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
        ComposerSentinel emptySlot = ComposerKt.emptySlot;
        boolean flag = this.flag;
        ModifierCompanion companion = ModifierCompanion.instance;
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
                    // valid is false only when the low two bits are exactly binary 10.
                    // shouldExecute gets it with bit 0 and decides whether the body runs or the
                    // group is skipped.
                    boolean valid = (flags & 3) != 2;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(flags & 1, valid)) {
                        Modifier pad = PaddingFactory.padding(companion, 10, 7);
                        ContentSlot contentSlot = ComposeMemo.createContent(Alignment.topAlignment, Alignments.alignmentStart, composer, 54);
                        int keyHash = Long.hashCode(impl.compositionKey);
                        ComposerContext context = impl.compositionContext();
                        Modifier composed = ModifierFactory.composed(composer, pad);
                        ColorScheme.instance.getClass();
                        ColorRole colorRole = ColorRoles.background;
                        // A node is created only while the composer is inserting, otherwise the
                        // existing one is reused. Every startNode in this class is closed by an
                        // endGroup(true).
                        impl.startNode();
                        if (impl.inserting) {
                            impl.createNode(colorRole);
                        } else {
                            impl.useNode();
                        }
                        // The setters run in the order content, context, key, unit, modifier, the
                        // same for every node in this class.
                        ComposeStates.set(composer, contentSlot, ColorRoles.setContent);
                        ComposeStates.set(composer, context, ColorRoles.setContext);
                        ComposeStates.set(composer, keyHash, ColorRoles.setKey);
                        ComposeStates.setDefault(composer, ColorRoles.setUnit);
                        ComposeStates.set(composer, composed, ColorRoles.setModifier);
                        int count = cell.txCount;
                        String label = cell.label;
                        // Zero and negative counts both get the "No expenses" text. For label
                        // "Mon" and count 3 the text is "Mon: " followed by pluralize(3,
                        // "expense").
                        String summary = count > 0 ? HashCombiner.joinSegments(label, ": ", FinanceUtils.pluralize(count, "expense"))
                                : Strings.getString("%s: No expenses", label);
                        long size = CollectionUtils.sp(12);
                        ConfirmDialog.Text(summary, null, AppTheme.getContainerColor(composer), size, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                24576, 0, 262122);
                        DecimalFormatSymbols symbols = CurrencyFormatter.currencySymbol;
                        String amountText = CurrencyFormatter.formatMoneyWithDefaults(cell.totalMinor, currency, false, flag, 4);
                        TextStyle textStyle = AppTheme.defaultTextStyle;
                        long amountSize = CollectionUtils.sp(12);
                        ButtonTheme buttonTheme = ButtonTheme.defaultTheme;
                        // Only a strictly positive total uses the positive colour. A zero total
                        // shares the negative colour with totals below zero.
                        ConfirmDialog.Text(amountText, null,
                                cell.totalMinor > 0L ? StringBuilderUtil.positiveAmount(impl, -1856734567, composer, false)
                                : StringBuilderUtil.negativeAmount(impl, -1856734024, composer, false), amountSize, buttonTheme, 0L, null, null, 0L, 0, false, 0, 0,
                                null, textStyle, composer, 1597440, 12582912, 130986);
                        impl.endGroup(true);
                    } else {
                        impl.skipToGroupEnd();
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
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(flags & 1, valid)) {
                        Alignment2 alignment2 = Box.box(Alignment.alignmentWithBias(8), Alignments.alignmentCenter, composer, 6);
                        int keyHash = Long.hashCode(impl.compositionKey);
                        ComposerContext context = impl.compositionContext();
                        Modifier composed = ModifierFactory.composed(composer, companion);
                        ColorScheme.instance.getClass();
                        ColorRole colorRole = ColorRoles.background;
                        impl.startNode();
                        if (impl.inserting) {
                            impl.createNode(colorRole);
                        } else {
                            impl.useNode();
                        }
                        ComposeStates.set(composer, alignment2, ColorRoles.setContent);
                        ComposeStates.set(composer, context, ColorRoles.setContext);
                        ComposeStates.set(composer, keyHash, ColorRoles.setKey);
                        ComposeStates.setDefault(composer, ColorRoles.setUnit);
                        ComposeStates.set(composer, composed, ColorRoles.setModifier);
                        String prompt = Strings.getString("Enter the card's total credit limit in %s (or leave blank to clear).",
                                entity.currency);
                        long size = CollectionUtils.sp(12);
                        ConfirmDialog.Text(prompt, null, AppTheme.getInverseColor(composer), size, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                24576, 0, 262122);
                        String value = (String) state.getValue();
                        // The non-short-circuit | runs both changed checks on every pass. With ||
                        // the entity check would be skipped whenever state had changed.
                        boolean changed = impl.changed(state) | impl.changed(entity);
                        Object rememberedValue = impl.rememberedValue();
                        // The dispatcher is rebuilt only when state or entity changed or nothing
                        // is stored yet. Otherwise TextField receives the same instance on every
                        // pass.
                        if (changed || rememberedValue == emptySlot) {
                            rememberedValue = new ActionDispatcher(0, entity, state);
                            impl.updateRememberedValue(rememberedValue);
                        }
                        TextFieldKt.TextField(value, (ActionCallback) rememberedValue, null, false, null,
                                ComposableLambda2.composableLambda(1543426208, new ContentLambda3(entity, 3), composer),
                                ComposableLambda2.composableLambda(-1413048833, new AppBarContent(0, flag), composer),
                                null, null, null, null, false, null,
                                new TextLayout(9, 0, 123), null, true, 0, 0, null, null, composer, 14155776, 12779520, 8224572);
                        impl.endGroup(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    ActionCallback callback = (ActionCallback) payload;
                    Action action = (Action) extra;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    BackupSettings.passwordPromptDialog(flag, callback, action, composer, ComposeStates.updateChangedFlags(1));
                    return unit;
                }
            case 3:
                {
                    AccountEntity entity = (AccountEntity) payload;
                    Action action = (Action) extra;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    DashboardScreenKt.accountSummaryRow(entity, flag, action, composer, ComposeStates.updateChangedFlags(1));
                    return unit;
                }
            // Reached for kind 4 and for any kind outside 0 to 3.
            default:
                {
                    EnumEntries enumEntries = (EnumEntries) payload;
                    MutableState state = (MutableState) extra;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    boolean valid = (flags & 3) != 2;
                    int changedBit = flags & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    DensityScope density = impl.density;
                    if (impl.shouldExecute(changedBit, valid)) {
                        Modifier mod = PaddingFactory.padding(Dimens.withWeight(companion, 1.0F), 12, 10);
                        AlignmentType alignmentType = Alignments.alignmentStart;
                        ContentSlot contentSlot = ComposeMemo.createContent(Alignment.startAlignment, alignmentType, composer, 48);
                        int keyHash = Long.hashCode(impl.compositionKey);
                        ComposerContext context = impl.compositionContext();
                        Modifier composed = ModifierFactory.composed(composer, mod);
                        ColorScheme.instance.getClass();
                        ColorRole colorRole = ColorRoles.background;
                        // Outer node. It stays open until the second endGroup at the end of this
                        // branch, and the inner box node below nests inside it.
                        impl.startNode();
                        if (impl.inserting) {
                            impl.createNode(colorRole);
                        } else {
                            impl.useNode();
                        }
                        ComposeSetter setContent = ColorRoles.setContent;
                        ComposeStates.set(composer, contentSlot, setContent);
                        ComposeSetter setContext = ColorRoles.setContext;
                        ComposeStates.set(composer, context, setContext);
                        Integer integer = keyHash;
                        ComposeSetter setKey = ColorRoles.setKey;
                        ComposeStates.set(composer, integer, setKey);
                        ComposeSetterUnit setUnit = ColorRoles.setUnit;
                        ComposeStates.setDefault(composer, setUnit);
                        ComposeSetter setModifier = ColorRoles.setModifier;
                        ComposeStates.set(composer, composed, setModifier);
                        // Keyed only on enumEntries, so a new state alone keeps the stored
                        // dispatcher.
                        boolean changed = impl.changedInstance(enumEntries);
                        Object rememberedValue = impl.rememberedValue();
                        if (changed || rememberedValue == emptySlot) {
                            rememberedValue = new ActionDispatcher(6, enumEntries, state);
                            impl.updateRememberedValue(rememberedValue);
                        }
                        ActionCallback onClick = (ActionCallback) rememberedValue;
                        float elevation = ButtonDefaults.elevation;
                        ButtonColors buttonColors = ButtonDefaults.colors(AppTheme.getBorderColor(composer), AppTheme.getInverseColor(composer),
                                AppTheme.getOutlineColor(composer), composer, 56);
                        ButtonKt.Button(flag, onClick, null, false, buttonColors, composer, 0, 44);
                        PaddingFactory.spacer(composer, Dimens.dpOf(8));
                        if (!(1.0F > 0.0)) {
                            Preconditions.checkArgument("invalid weight; must be greater than zero");
                        }
                        // The inner box is given weight 1.0, and the weight must stay above zero.
                        WeightModifier weightModifier = new WeightModifier(1.0F, true);
                        Alignment2 alignment2 = Box.box(Alignment.centerAlignment, Alignments.alignmentCenter, composer, 0);
                        int innerKeyHash = Long.hashCode(impl.compositionKey);
                        ComposerContext innerContext = impl.compositionContext();
                        Modifier innerComposed = ModifierFactory.composed(composer, weightModifier);
                        impl.startNode();
                        if (impl.inserting) {
                            impl.createNode(colorRole);
                        } else {
                            impl.useNode();
                        }
                        ComposeStates.set(composer, alignment2, setContent);
                        ComposeStates.set(composer, innerContext, setContext);
                        // rememberKey replaces the separate key and unit setter calls used for the
                        // outer node.
                        HashCombiner.rememberKey(innerKeyHash, composer, setKey, composer, setUnit);
                        ComposeStates.set(composer, innerComposed, setModifier);
                        String title = Strings.getString("Select All (All App Data)");
                        long titleSize = CollectionUtils.sp(14);
                        ButtonTheme buttonTheme = ButtonTheme.defaultTheme;
                        ConfirmDialog.Text(title, null, AppTheme.getContainerColor(composer), titleSize, buttonTheme, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                1597440, 0, 262058);
                        String subtitle = Strings.getString("Wipes all 11 data sections cleanly & disconnects cloud sync");
                        long subtitleSize = CollectionUtils.sp(11);
                        ConfirmDialog.Text(subtitle, null, AppTheme.getInverseColor(composer), subtitleSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                24576, 0, 262122);
                        // The first endGroup closes the inner box node and the second closes the
                        // outer node. Their count must match the two startNode calls.
                        impl.endGroup(true);
                        impl.endGroup(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Fixes kind to 3, which renders accountSummaryRow with entity, flag and action.
     */
    public ContentLambda4(AccountEntity payload, boolean flag, Action extra, int flags) {
        kind = 3;
        this.payload = payload;
        this.flag = flag;
        this.extra = extra;
    }

    /**
     * Fixes kind to 4, the select-all row handled by the default branch.
     */
    public ContentLambda4(boolean flag, EnumEntries payload, MutableState extra) {
        kind = 4;
        this.flag = flag;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Fixes kind to 2, which opens passwordPromptDialog with flag, callback and action.
     */
    public ContentLambda4(boolean flag, ActionCallback payload, Action extra, int flags) {
        kind = 2;
        this.flag = flag;
        this.payload = payload;
        this.extra = extra;
    }
}

/*
 * Holds the body of one of three composable calls, chosen by stateIndex, and runs it when invoked
 * with a Composer and changed flags. Branch 0 draws the options for a deleted category: a padded
 * column with a heading, an optional reassign toggle row with a replacement picker under it, and a
 * toggle row for keeping historical labels. Both toggles read and update one shared policy state.
 * Branches 1 and 2 only forward their captured values to an expense section screen and a voice
 * input screen. The seven Object fields are reused across branches with a different meaning for
 * each constructor.
 */
package app.category;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.checks.Preconditions;
import kotlin.Unit;
import app.coroutine.ComposeStates;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import app.coroutine.ComposerKt;
import app.coroutine.ComposerSentinel;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import app.foundation.HashCombiner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.gesture.Scroll;
import app.language.Strings;
import app.layout.Alignment;
import app.layout.Box;
import app.layout.ColumnPolicy;
import app.layout.ContentSlot;
import app.layout.Dimens;
import app.layout.PaddingFactory;
import app.layout.RowPolicy;
import androidx.compose.foundation.layout.LayoutWeightElement;
import app.layout.function.ConfirmDialog;
import app.layout.function.ModalSheetContent;
import app.layout.function.ToggleSwitch;
import app.ledger.model.AccountKind;
import app.ledger.model.CategoryEntity;
import app.ledger.model.ShoppingListEntity;
import app.ledger.ui.DashboardScreenKt;
import app.modifier.Alignments;
import app.modifier.ModifierFactory;
import app.node.ColorRoles;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.Modifier;
import app.node.NodeFactory;
import app.lazy.LazyActionSetter;
import app.text.ButtonTheme;
import app.theme.AppColors;
import app.theme.AppTheme;
import app.units.CollectionUtils;
import app.voice.VoiceInputKt;

public final class CategoryReassignLambda implements Function2 {
    /**
     * Each constructor sets this once: 0 for the category constructor, 1 for the shopping list one
     * and 2 for the colors one. invoke treats any value other than 0 or 1 the same as 2.
     */
    public final int stateIndex;
    // Captured values; what each one holds depends on stateIndex.
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * Branch 0 constructor. The fields are filled out of order: the excluded id set goes to
     * seventh and the deleted category to second. invoke reads them back from the same slots, so
     * the constructor and the case 0 casts must change together.
     */
    public CategoryReassignLambda(CategoryEntity category, MutableState policyState, List categories, MutableState replacementState, Set excludedIds, MutableState pickerState, CategoryEntity deletedCategory) {
        stateIndex = 0;
        this.first = category;
        this.fourth = policyState;
        this.third = categories;
        this.fifth = replacementState;
        this.seventh = excludedIds;
        this.sixth = pickerState;
        second = deletedCategory;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (stateIndex) {
            case 0:
                {
                    CategoryEntity category = (CategoryEntity) this.first;
                    MutableState policyState = (MutableState) this.fourth;
                    Iterable categories = (List) this.third;
                    MutableState replacementState = (MutableState) this.fifth;
                    Set excludedIds = (Set) this.seventh;
                    MutableState pickerState = (MutableState) this.sixth;
                    CategoryEntity deletedCategory = (CategoryEntity) second;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) flagsArg;
                    androidx.compose.ui.Alignment.Vertical centerVertically = Alignments.CENTER_VERTICALLY;
                    androidx.compose.ui.Alignment.Horizontal start = Alignments.START;
                    // This is the usual skip test. With changed = 2 the low bits mark the inputs
                    // as unchanged, and shouldExecute may skip the whole column. The else branch
                    // at the end then calls skipToGroupEnd and keeps the earlier output.
                    boolean notSkipped = (changed & 3) != 2;
                    int forceBit = changed & 1;
                    if (composer.shouldExecute(notSkipped, forceBit)) {
                        Modifier companion = Modifier.Companion;
                        // The outer column is padded by 12 on every side. Box.create below spaces
                        // its children 8 apart and aligns them to the start edge.
                        Modifier padded = PaddingFactory.padding(companion, 12);
                        MeasurePolicy column = Box.create(Alignment.spaced(8), start, composer, 6);
                        // The composite key hash, current locals and resolved modifier are
                        // captured before the node starts, because the setters below write them
                        // into the new or reused node.
                        int hash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier modifier = ModifierFactory.resolve(composer, padded);
                        Function0 factory = ColorRoles.NODE_FACTORY;
                        // Emits the layout node. A fresh node is created with NODE_FACTORY while
                        // the composer is inserting; otherwise the node already at this position
                        // is reused. Every startReusableNode must be matched by an endNode, and
                        // for this outer column that endNode comes last in the branch.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setLayout = ColorRoles.SETTER_LAYOUT;
                        // The setters run in a fixed order: measure policy, locals, composite
                        // hash, init, then modifier. The nested nodes below keep the same order,
                        // with HashCombiner.setCompositeHash taking the hash, its setter and the
                        // init setter in one call.
                        ComposeStates.set(composer, column, setLayout);
                        Function2 setLocals = ColorRoles.SETTER_CONTENT;
                        ComposeStates.set(composer, locals, setLocals);
                        Integer hashValue = hash;
                        Function2 setHash = ColorRoles.SETTER_HASH;
                        ComposeStates.set(composer, hashValue, setHash);
                        Function1 init = ColorRoles.SETTER_INIT;
                        ComposeStates.init(composer, init);
                        Function2 setModifier = ColorRoles.SETTER_MODIFIER;
                        ComposeStates.set(composer, modifier, setModifier);
                        String title = Strings.localize("Transactions & Linked Items");
                        long titleSize = CollectionUtils.sp(12);
                        FontWeight headline = ButtonTheme.HEADLINE;
                        // The heading uses the container colour, 12 sp and the HEADLINE weight.
                        // The trailing integers are the fixed masks this text call expects.
                        ConfirmDialog.text(title, null, AppTheme.getContainerColor(composer), titleSize, headline, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                1597440, 0, 262058);
                        // A remembered slot that still equals emptySlot has never held a callback.
                        // The checks below use this to build each handler the first time.
                        Object empty = ComposerKt.emptySlot;
                        // The reassign option is only offered when there is a category to move records to.
                        if (category != null) {
                            // Both arms of this if open a replace group, the else arm under its
                            // own key. This keeps the single endReplaceGroup after the if balanced
                            // whichever arm runs.
                            composer.startReplaceGroup(-2035244431);
                            Modifier fullWidth = Dimens.weight(companion, 1.0F);
                            // The row click handler is rebuilt only when composer.changed sees a
                            // policyState not equal to the last one, or when the slot is empty.
                            boolean policyChanged = composer.changed(policyState);
                            Object onRowClick = composer.rememberedValue();
                            if (policyChanged || onRowClick == empty) {
                                onRowClick = new LazyActionSetter(9, policyState);
                                composer.updateRememberedValue(onRowClick);
                            }
                            // The whole row is clickable and fills the width through weight 1, so
                            // a tap anywhere on it runs the remembered handler, not only a tap on
                            // the switch.
                            Modifier clickableRow = Scroll.clickable(fullWidth, false, null, null, (Function0) onRowClick, 15);
                            // Row children start at the leading edge and are centred vertically.
                            MeasurePolicy row = ContentSlot.create(Alignment.START, centerVertically, composer, 48);
                            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                            Modifier rowModifier = ModifierFactory.resolve(composer, clickableRow);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            ComposeStates.set(composer, row, setLayout);
                            ComposeStates.set(composer, rowLocals, setLocals);
                            HashCombiner.setCompositeHash(rowHash, composer, setHash, composer, init);
                            ComposeStates.set(composer, rowModifier, setModifier);
                            AccountKind policy = (AccountKind) policyState.getValue();
                            AccountKind reassign = AccountKind.REASSIGN_TO_TARGET;
                            // The switch is on only when the current policy is REASSIGN_TO_TARGET.
                            // For example, with PRESERVE_HISTORICAL_REFERENCE it is off here and
                            // on in the second row.
                            boolean reassignSelected = policy == reassign;
                            boolean toggleChanged = composer.changed(policyState);
                            Object onToggle = composer.rememberedValue();
                            if (toggleChanged || onToggle == empty) {
                                // The switch gets its own handler kind (10), separate from the row
                                // click (9), and both are built over the same policyState.
                                onToggle = new LazyActionSetter(10, policyState);
                                composer.updateRememberedValue(onToggle);
                            }
                            ToggleSwitch.create(reassignSelected, (Function0) onToggle, null, false, ModalSheetContent.contentColor(AppTheme.getTertiaryColor(composer), composer), composer, 0, 44);
                            if (!(1.0F > 0.0)) {
                                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                            }
                            // A weight of 1 with fill true lets the text column take the row width
                            // that the switch leaves free.
                            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                            MeasurePolicy textColumn = Box.create(Alignment.CENTER, start, composer, 0);
                            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                            Modifier columnModifier = ModifierFactory.resolve(composer, weight);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            ComposeStates.set(composer, textColumn, setLayout);
                            ComposeStates.set(composer, columnLocals, setLocals);
                            HashCombiner.setCompositeHash(columnHash, composer, setHash, composer, init);
                            ComposeStates.set(composer, columnModifier, setModifier);
                            String label = Strings.localize("Reassign records & budgets to another category");
                            long labelSize = CollectionUtils.sp(13);
                            FontWeight body = ButtonTheme.BODY;
                            // The label is 13 sp with the BODY weight in the container colour. The
                            // hint that follows is 11 sp in the inverse colour and has no weight
                            // of its own.
                            ConfirmDialog.text(label, null, AppTheme.getContainerColor(composer), labelSize, body, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                    1597440, 0, 262058);
                            String hint = Strings.localize("Updates existing transactions, budgets, rules & lists cleanly");
                            long hintSize = CollectionUtils.sp(11);
                            ConfirmDialog.text(hint, null, AppTheme.getInverseColor(composer), hintSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                    24576, 0, 262122);
                            // The first endNode closes the text column and the second closes the
                            // clickable reassign row. The outer column stays open for the rows
                            // that follow.
                            composer.endNode();
                            composer.endNode();
                            // The replacement picker is shown only while the policy is
                            // REASSIGN_TO_TARGET, directly under its row. Its replace group key
                            // differs from the empty branch, so Compose treats showing and hiding
                            // it as different content.
                            if ((AccountKind) policyState.getValue() == reassign) {
                                composer.startReplaceGroup(-2033948848);
                                String fieldLabel = Strings.localize("Replacement Category");
                                String selected = (String) replacementState.getValue();
                                // Only categories that are not excluded can be picked as replacement.
                                ArrayList candidates = new ArrayList<>();
                                for (Object item : categories) {
                                    if (!excludedIds.contains(((CategoryEntity) item).getId())) {
                                        candidates.add(item);
                                    }
                                }
                                String placeholder = Strings.localize("Choose replacement");
                                // This callback is remembered only when the slot is empty. The
                                // first instance built with pickerState is kept even if a
                                // different pickerState arrives later.
                                Object onPick = composer.rememberedValue();
                                if (onPick == empty) {
                                    onPick = new LazyActionSetter(11, pickerState);
                                    composer.updateRememberedValue(onPick);
                                }
                                // The current replacement value from replacementState is passed as
                                // the selected text, and the candidates filtered above become the
                                // choices.
                                ForecastEntry.selectField(fieldLabel, selected, candidates, placeholder, null, null, (Function0) onPick, composer, 1572864);
                            } else {
                                composer.startReplaceGroup(-2065789909);
                            }
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-2065789909);
                        }
                        composer.endReplaceGroup();
                        // The preserve row is emitted on every executed pass, whether or not
                        // category is null. Only the reassign row and its picker depend on
                        // category.
                        Modifier fullWidth = Dimens.weight(companion, 1.0F);
                        boolean policyChanged = composer.changed(policyState);
                        Object onRowClick = composer.rememberedValue();
                        if (policyChanged || onRowClick == empty) {
                            // This row click and the switch below use handler kinds 12 and 13,
                            // where the reassign row used 9 and 10. All four receive the same
                            // policyState.
                            onRowClick = new LazyActionSetter(12, policyState);
                            composer.updateRememberedValue(onRowClick);
                        }
                        Modifier clickableRow = Scroll.clickable(fullWidth, false, null, null, (Function0) onRowClick, 15);
                        MeasurePolicy row = ContentSlot.create(Alignment.START, centerVertically, composer, 48);
                        int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ModifierFactory.resolve(composer, clickableRow);
                        // The factory and setters are loaded again into new locals, but they are
                        // the same ColorRoles constants used for the outer column. The node
                        // emission below follows the same sequence.
                        Function0 rowFactory = ColorRoles.NODE_FACTORY;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 rowSetLayout = ColorRoles.SETTER_LAYOUT;
                        ComposeStates.set(composer, row, rowSetLayout);
                        Function2 rowSetLocals = ColorRoles.SETTER_CONTENT;
                        ComposeStates.set(composer, rowLocals, rowSetLocals);
                        Integer rowHashValue = rowHash;
                        Function2 rowSetHash = ColorRoles.SETTER_HASH;
                        ComposeStates.set(composer, rowHashValue, rowSetHash);
                        Function1 rowInit = ColorRoles.SETTER_INIT;
                        ComposeStates.init(composer, rowInit);
                        Function2 rowSetModifier = ColorRoles.SETTER_MODIFIER;
                        ComposeStates.set(composer, rowModifier, rowSetModifier);
                        // Example: when the state holds PRESERVE_HISTORICAL_REFERENCE this switch
                        // is on and the reassign switch is off. Any other policy value leaves this
                        // switch off.
                        boolean preserveSelected = (AccountKind) policyState.getValue() == AccountKind.PRESERVE_HISTORICAL_REFERENCE;
                        boolean toggleChanged = composer.changed(policyState);
                        Object onToggle = composer.rememberedValue();
                        if (toggleChanged || onToggle == empty) {
                            onToggle = new LazyActionSetter(13, policyState);
                            composer.updateRememberedValue(onToggle);
                        }
                        ToggleSwitch.create(preserveSelected, (Function0) onToggle, null, false, ModalSheetContent.contentColor(AppTheme.getTertiaryColor(composer), composer), composer, 0, 44);
                        if (!(1.0F > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                        MeasurePolicy textColumn = Box.create(Alignment.CENTER, start, composer, 0);
                        int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ModifierFactory.resolve(composer, weight);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeStates.set(composer, textColumn, rowSetLayout);
                        ComposeStates.set(composer, columnLocals, rowSetLocals);
                        HashCombiner.setCompositeHash(columnHash, composer, rowSetHash, composer, rowInit);
                        ComposeStates.set(composer, columnModifier, rowSetModifier);
                        String label = Strings.localize("Preserve historical transaction labels");
                        long labelSize = CollectionUtils.sp(13);
                        FontWeight body = ButtonTheme.BODY;
                        ConfirmDialog.text(label, null, AppTheme.getContainerColor(composer), labelSize, body, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                1597440, 0, 262058);
                        // deletedCategory must be non-null, because its name is read on every
                        // executed pass. The name is passed alongside localized text that holds a
                        // %s placeholder.
                        String hint = Strings.localize("Past records keep \"%s\" for accurate history", deletedCategory.getName());
                        long hintSize = CollectionUtils.sp(11);
                        ConfirmDialog.text(hint, null, AppTheme.getInverseColor(composer), hintSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                24576, 0, 262122);
                        // The three endNode calls close, in order, the preserve text column, the
                        // preserve row and the outer padded column opened at the start of this
                        // branch.
                        composer.endNode();
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ShoppingListEntity shoppingList = (ShoppingListEntity) this.first;
                    ArrayList rows = (ArrayList) second;
                    List sections = (List) this.third;
                    List entries = (List) this.fourth;
                    String query = (String) this.fifth;
                    Function0 onDismiss = (Function0) this.sixth;
                    Function1 onAction = (Function1) this.seventh;
                    Composer composer = (Composer) composerArg;
                    // All seven captured values are forwarded in constructor order. flagsArg is
                    // not read; a fixed mask goes through updateChangedFlags instead.
                    DashboardScreenKt.showExpenseSection(shoppingList, rows, sections, entries, query, onDismiss, onAction, composer, ComposeStates.updateChangedFlags(196609));
                    // Branches 1 and 2 break out of the switch and share the final return of Unit.
                    break;
                }
            default:
                {
                    // Reached for stateIndex 2 and any other value besides 0 and 1. The content
                    // lambda is read from third and the result callback from seventh, matching the
                    // third constructor.
                    AppColors colors = (AppColors) this.first;
                    String title = (String) second;
                    String subtitle = (String) this.fourth;
                    String hint = (String) this.fifth;
                    Function0 onDismiss = (Function0) this.sixth;
                    Function2 content = (Function2) this.third;
                    Function4 onResult = (Function4) this.seventh;
                    Composer composer = (Composer) composerArg;
                    VoiceInputKt.VoiceInputScreen(colors, title, subtitle, hint, onDismiss, content, onResult, composer, ComposeStates.updateChangedFlags(1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Branch 1 constructor. It assigns the fields in the same order that showExpenseSection
     * receives them.
     */
    public CategoryReassignLambda(ShoppingListEntity shoppingList, ArrayList rows, List sections, List entries, String query, Function0 onDismiss, Function1 onAction, int ignored) {
        stateIndex = 1;
        this.first = shoppingList;
        second = rows;
        this.third = sections;
        this.fourth = entries;
        this.fifth = query;
        this.sixth = onDismiss;
        this.seventh = onAction;
    }

    /**
     * Branch 2 constructor. content goes to third and subtitle to fourth, matching the casts in
     * the default branch of invoke.
     */
    public CategoryReassignLambda(AppColors colors, String title, String subtitle, String hint, Function0 onDismiss, Function2 content, Function4 onResult, int ignored) {
        stateIndex = 2;
        this.first = colors;
        second = title;
        this.fourth = subtitle;
        this.fifth = hint;
        this.sixth = onDismiss;
        this.third = content;
        this.seventh = onResult;
    }
}

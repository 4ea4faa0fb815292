/*
 * Packs several Compose content lambdas into one Function2 class. Each constructor stores up to
 * six captured values in the fields first to sixth plus a variant number, and invoke(composer,
 * flags) switches on that number, casts the fields back and emits UI. Variant 0 lays out the
 * subcategory part of a category deletion choice: a title with the descendant count, a
 * move-children option with a destination parent picker shown only while that policy is selected,
 * and a delete-subtree option. Variant 1 shows a button whose click handler is remembered and
 * rebuilt when its inputs change. Variants 2 to 4 and the default forward to the backup panel and
 * to the record, reminder and debt detail composables.
 */
package app.category;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function7;

import app.language.Strings;
import app.ledger.model.CategoryDeletionImpact;
import app.ledger.model.CategoryEntity;
import app.ledger.model.ChildPolicy;
import app.ledger.model.DebtEntity;
import app.ledger.model.RecordEntity;
import app.ledger.model.ReminderEntity;
import app.ledger.ui.BackupSettings;
import app.ledger.ui.DebtScreenKt;
import app.ledger.ui.RecordScreenKt;
import app.ledger.ui.ReminderScreenKt;
import app.theme.AppTheme;

import app.layout.function.l8_2;
import z0.n6_2;
import z0.p6_2;

/** Composable content lambdas; {@code variant} selects which one runs. */
public final class CategoryScreenContent implements Function2 {
    /**
     * The two typed constructors fix this at 0 or 1, while the two generic constructors take it as
     * an argument; invoke sends any value other than 0 to 4 to the debt details branch.
     */
    public final int variant;
    /**
     * The six slots carry different data for each variant, so each branch of invoke must cast them
     * to exactly the types its constructor stored; a mismatch only shows up as a
     * ClassCastException when the content composes.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Variant 1 constructor; the slots are filled in a different order from the parameters (bitmap
     * in first, context in sixth), matching the reads in case 1.
     */
    public CategoryScreenContent(Context context, Bitmap bitmap, DebtEntity existingSnapshot, MutableState isParsingUpi,
            String notePrefill, Function1 onScanUpiClick) {
        this.variant = 1;
        this.first = bitmap;
        this.second = onScanUpiClick;
        this.third = isParsingUpi;
        this.fourth = existingSnapshot;
        this.fifth = notePrefill;
        this.sixth = context;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.variant) {
            case 0: {
                CategoryDeletionImpact impact = (CategoryDeletionImpact) this.first;
                Iterable categories = (List) this.second;
                MutableState policyState = (MutableState) this.third;
                State parentNameState = (MutableState) this.fourth;
                // Variant 0 keeps the excluded ids in sixth and the selected parent state in
                // fifth, mirroring the swapped assignments in its constructor.
                Set excludedIds = (Set) this.sixth;
                MutableState selectedParentId = (MutableState) this.fifth;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                Alignment.Vertical rowAlignment = s1.b_2.z;
                Alignment.Horizontal columnAlignment = s1.b_2.B;
                // Skip the body when the composer reports that nothing changed.
                boolean notSkipping = (flags & 3) != 2;
                // Worked example: flags 2 gives (2 & 3) == 2, so notSkipping is false and
                // changedBit is 0; flags 3 gives notSkipping true and changedBit 1; when
                // shouldExecute declines, the else branch skips to the group end.
                int changedBit = flags & 1;
                androidx.compose.runtime.Applier applier = composer.getApplier();
                if (composer.shouldExecute(notSkipping, changedBit)) {
                    Modifier modifier = s1.n_2.a;
                    Modifier paddedModifier = c0.b_2.z(modifier, 12);
                    MeasurePolicy columnPolicy = c0.w_2.a(c0.h_2.h(8), columnAlignment, composer, 6);
                    // Long.hashCode folds the 64-bit composite key hash into the int that is
                    // passed on with this node.
                    int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = s1.a_2.c(composer, paddedModifier);
                    s2.h_2.o.getClass();
                    Function0 nodeFactory = s2.g_2.b;
                    // Opens the outer column node: on first composition (getInserting true) a node
                    // is created from nodeFactory, otherwise the existing one is reused; it stays
                    // open until the last endNode in this branch, so every child emitted below
                    // lands inside it.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = s2.g_2.f_2;
                    // Each node in this branch passes on its measure policy, composition locals,
                    // key hash and modifier in this order, each handed to c1.s_2 with a function
                    // taken from s2.g_2 (the key hash goes through t.s0_2.r for most inner nodes).
                    c1.s_2.D(composer, columnPolicy, setMeasurePolicy);
                    Function2 setLocals = s2.g_2.e_2;
                    c1.s_2.D(composer, columnLocals, setLocals);
                    Integer keyHash = columnKeyHash;
                    Function2 setKeyHash = s2.g_2.g;
                    c1.s_2.D(composer, keyHash, setKeyHash);
                    Function1 applyKeyHash = s2.g_2.h;
                    c1.s_2.z(composer, applyKeyHash);
                    Function2 setModifier = s2.g_2.d;
                    c1.s_2.D(composer, columnModifier, setModifier);
                    // The total descendant count is passed as the format argument that fills %s in
                    // the title.
                    String title = Strings.getString("Subcategories (%s)", impact.getTotalDescendantsCount());
                    long titleSize = cd.l_2.z(12);
                    FontWeight titleWeight = h3.k_2.u;
                    l8_2.b(title, null, AppTheme.primaryText(composer), titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 1597440, 0, 262058);
                    Modifier moveRowWidth = c0.f2_2.d(modifier, 1.0F);
                    // The handler is built only while the remembered slot still equals c1.l_2.a;
                    // it is then stored, so later recompositions reuse the same e0.m_2 instance
                    // bound to policyState.
                    Object moveClick = composer.rememberedValue();
                    Object empty = c1.l_2.a;
                    if (moveClick == empty) {
                        moveClick = new e0.m_2(14, policyState);
                        composer.updateRememberedValue(moveClick);
                    }
                    Modifier moveRowModifier = w.n_2.l(moveRowWidth, false, null, null, (Function0) moveClick, 15);
                    MeasurePolicy moveRowPolicy = c0.z1_2.a(c0.h_2.a, rowAlignment, composer, 48);
                    int moveRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap moveRowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier moveRowMaterialized = s1.a_2.c(composer, moveRowModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    c1.s_2.D(composer, moveRowPolicy, setMeasurePolicy);
                    c1.s_2.D(composer, moveRowLocals, setLocals);
                    t.s0_2.r(moveRowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    c1.s_2.D(composer, moveRowMaterialized, setModifier);
                    // Reading policyState during composition ties this branch to it, so a change
                    // to the policy recomposes with the other option marked.
                    ChildPolicy currentPolicy = (ChildPolicy) policyState.getValue();
                    ChildPolicy moveChildren = ChildPolicy.MOVE_CHILDREN_TO_PARENT_OR_TARGET;
                    boolean moveSelected = currentPolicy == moveChildren;
                    Object moveSelect = composer.rememberedValue();
                    if (moveSelect == empty) {
                        moveSelect = new e0.m_2(15, policyState);
                        composer.updateRememberedValue(moveSelect);
                    }
                    // The selector shows moveSelected and gets its own remembered handler (code
                    // 15), separate from the one on the row (code 14), and is coloured from
                    // AppTheme.accent.
                    n6_2.a(moveSelected, (Function0) moveSelect, null, false, p6_2.l(AppTheme.accent(composer), composer), composer,
                            48, 44);
                    double weight = 1.0F;
                    if (!(weight > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero");
                    }
                    // The text column gets weight 1 inside the row, after the selector; the second
                    // argument true is the fill flag of LayoutWeightElement.
                    Modifier moveTextWeight = new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true);
                    MeasurePolicy moveTextPolicy = c0.w_2.a(c0.h_2.c, columnAlignment, composer, 0);
                    int moveTextKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap moveTextLocals = composer.getCurrentCompositionLocalMap();
                    Modifier moveTextModifier = s1.a_2.c(composer, moveTextWeight);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    c1.s_2.D(composer, moveTextPolicy, setMeasurePolicy);
                    c1.s_2.D(composer, moveTextLocals, setLocals);
                    t.s0_2.r(moveTextKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    c1.s_2.D(composer, moveTextModifier, setModifier);
                    String moveTitle = Strings.getString("Move subcategories to another parent");
                    long moveTitleSize = cd.l_2.z(13);
                    // Option titles use size 13 and weight h3.k_2.s, while the subtitle below uses
                    // size 11, no weight (null) and the secondary text colour.
                    FontWeight optionWeight = h3.k_2.s;
                    l8_2.b(moveTitle, null, AppTheme.primaryText(composer), moveTitleSize, optionWeight, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 1597440, 0, 262058);
                    String moveSubtitle = Strings.getString("Keeps child categories & hierarchy intact");
                    long moveSubtitleSize = cd.l_2.z(11);
                    l8_2.b(moveSubtitle, null, AppTheme.secondaryText(composer), moveSubtitleSize, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 24576, 0, 262122);
                    // The two endNode calls close the move text column and then the move row, the
                    // reverse of the order they were opened in.
                    composer.endNode();
                    composer.endNode();
                    // Both branches open a replace group under their own key, so the single
                    // endReplaceGroup after them always balances, and toggling the policy swaps
                    // only this group's contents rather than shifting the slots of the delete row
                    // below.
                    if ((ChildPolicy) policyState.getValue() == moveChildren) {
                        composer.startReplaceGroup(1060346121);
                        String parentLabel = Strings.getString("Destination Parent");
                        String parentName = (String) parentNameState.getValue();
                        // Keeps each category whose id is not in excludedIds: for ids 1, 2, 3 with
                        // {2} excluded the picker gets [1, 3], and an empty category list gives an
                        // empty picker list; any element that is not a CategoryEntity fails the
                        // cast.
                        ArrayList<Object> availableParents = new ArrayList<>();
                        for (Object category : categories) {
                            if (!excludedIds.contains(((CategoryEntity) category).getId())) {
                                availableParents.add(category);
                            }
                        }
                        String topLevelLabel = Strings.getString("Top-Level Category");
                        Object parentClick = composer.rememberedValue();
                        if (parentClick == empty) {
                            parentClick = new e0.m_2(16, selectedParentId);
                            composer.updateRememberedValue(parentClick);
                        }
                        // The picker receives the current name from parentNameState and a
                        // remembered e0.m_2 handler (code 16) bound to selectedParentId rather
                        // than to policyState.
                        Card.ParentPicker(parentLabel, parentName, availableParents, topLevelLabel, null, null,
                                (Function0) parentClick, composer, 1572864);
                    } else {
                        composer.startReplaceGroup(1032086242);
                    }
                    composer.endReplaceGroup();
                    Modifier deleteRowWidth = c0.f2_2.d(modifier, 1.0F);
                    Object deleteClick = composer.rememberedValue();
                    if (deleteClick == empty) {
                        deleteClick = new e0.m_2(17, policyState);
                        composer.updateRememberedValue(deleteClick);
                    }
                    Modifier deleteRowModifier = w.n_2.l(deleteRowWidth, false, null, null, (Function0) deleteClick, 15);
                    MeasurePolicy deleteRowPolicy = c0.z1_2.a(c0.h_2.a, rowAlignment, composer, 48);
                    int deleteRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap deleteRowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier deleteRowMaterialized = s1.a_2.c(composer, deleteRowModifier);
                    // The delete row reads the node factory and node functions into fresh locals,
                    // then emits its row and text column the same way the move option did.
                    s2.h_2.o.getClass();
                    Function0 rowNodeFactory = s2.g_2.b;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(rowNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 rowSetMeasurePolicy = s2.g_2.f_2;
                    c1.s_2.D(composer, deleteRowPolicy, rowSetMeasurePolicy);
                    Function2 rowSetLocals = s2.g_2.e_2;
                    c1.s_2.D(composer, deleteRowLocals, rowSetLocals);
                    Integer rowKeyHash = deleteRowKeyHash;
                    Function2 rowSetKeyHash = s2.g_2.g;
                    c1.s_2.D(composer, rowKeyHash, rowSetKeyHash);
                    Function1 rowApplyKeyHash = s2.g_2.h;
                    c1.s_2.z(composer, rowApplyKeyHash);
                    Function2 rowSetModifier = s2.g_2.d;
                    c1.s_2.D(composer, deleteRowMaterialized, rowSetModifier);
                    // Marked only for DELETE_CHILDREN_SUBTREE; since both options compare one enum
                    // state against different constants, at most one of them is marked at a time.
                    boolean deleteSelected = (ChildPolicy) policyState.getValue() == ChildPolicy.DELETE_CHILDREN_SUBTREE;
                    Object deleteSelect = composer.rememberedValue();
                    if (deleteSelect == empty) {
                        deleteSelect = new e0.m_2(18, policyState);
                        composer.updateRememberedValue(deleteSelect);
                    }
                    // The delete option uses the danger colour for both the selector and the
                    // title, where the move option used the accent and primary text colours.
                    n6_2.a(deleteSelected, (Function0) deleteSelect, null, false, p6_2.l(AppTheme.danger(composer), composer),
                            composer, 48, 44);
                    if (!(weight > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero");
                    }
                    Modifier deleteTextWeight = new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true);
                    MeasurePolicy deleteTextPolicy = c0.w_2.a(c0.h_2.c, columnAlignment, composer, 0);
                    int deleteTextKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap deleteTextLocals = composer.getCurrentCompositionLocalMap();
                    Modifier deleteTextModifier = s1.a_2.c(composer, deleteTextWeight);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(rowNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    c1.s_2.D(composer, deleteTextPolicy, rowSetMeasurePolicy);
                    c1.s_2.D(composer, deleteTextLocals, rowSetLocals);
                    t.s0_2.r(deleteTextKeyHash, composer, rowSetKeyHash, composer, rowApplyKeyHash);
                    c1.s_2.D(composer, deleteTextModifier, rowSetModifier);
                    String deleteTitle = Strings.getString("Delete category & all subcategories");
                    long deleteTitleSize = cd.l_2.z(13);
                    FontWeight deleteTitleWeight = h3.k_2.s;
                    l8_2.b(deleteTitle, null, AppTheme.danger(composer), deleteTitleSize, deleteTitleWeight, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
                    String deleteSubtitle = Strings.getString("Archives the full nested branch");
                    long deleteSubtitleSize = cd.l_2.z(11);
                    l8_2.b(deleteSubtitle, null, AppTheme.secondaryText(composer), deleteSubtitleSize, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 24576, 0, 262122);
                    // The three endNode calls close the delete text column, the delete row and
                    // finally the outer column opened before the title.
                    composer.endNode();
                    composer.endNode();
                    composer.endNode();
                } else {
                    // When skipping, no nodes were started, so none of the endNode calls run;
                    // skipToGroupEnd keeps the group structure consistent instead.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Bitmap bitmap = (Bitmap) this.first;
                Function1 onScanUpiClick = (Function1) this.second;
                MutableState isParsingUpi = (MutableState) this.third;
                DebtEntity existingSnapshot = (DebtEntity) this.fourth;
                String notePrefill = (String) this.fifth;
                Context context = (Context) this.sixth;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boolean enabled = true;
                boolean notSkipping = (flags & 3) != 2;
                int changedBit = flags & 1;
                if (composer.shouldExecute(notSkipping, changedBit)) {
                    // A null bitmap keeps the button on screen but passes enabled as false.
                    if (bitmap == null) {
                        enabled = false;
                    }
                    // The non-short-circuit | runs every changed and changedInstance call on each
                    // pass, so all six inputs are compared even after an earlier one has already
                    // reported a change.
                    boolean changed = composer.changed(onScanUpiClick) | composer.changed(isParsingUpi)
                            | composer.changed(existingSnapshot) | composer.changed(notePrefill) | composer.changedInstance(context)
                            | composer.changedInstance(bitmap);
                    Object onClick = composer.rememberedValue();
                    // A new StatefulAction is built when any of the six inputs changed or the slot
                    // still equals c1.l_2.a, then stored so the next pass can reuse it.
                    if (changed || onClick == c1.l_2.a) {
                        onClick = new StatefulAction(context, bitmap, existingSnapshot, isParsingUpi, notePrefill,
                                onScanUpiClick);
                        composer.updateRememberedValue(onClick);
                    }
                    // The button content comes from Card.submitButtonContent; the remembered
                    // onClick and the enabled flag are the inputs that vary between passes.
                    p6_2.j((Function0) onClick, null, enabled, null, null, null, Card.submitButtonContent, composer,
                            805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Variant 2 reads all six slots, in slot order, as the backup panel's arguments.
                String iv = (String) this.first;
                String lastExport = (String) this.second;
                String lastImport = (String) this.third;
                String rootUri = (String) this.fourth;
                Function1 onRegister = (Function1) this.fifth;
                Function0 onForgotPassword = (Function0) this.sixth;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                BackupSettings.Panel(iv, lastExport, lastImport, rootUri, onRegister, onForgotPassword, composer,
                        c1.s_2.F(1));
                // These delegating variants use break, not return, and reach the shared return of
                // Unit.INSTANCE at the end of invoke.
                break;
            }
            case 3: {
                RecordEntity record = (RecordEntity) this.first;
                // Case 3 and the default both match the List-taking constructor, which puts the
                // transaction list in second and the currency code in third.
                String currencyCode = (String) this.third;
                List transactions = (List) this.second;
                Function0 onClose = (Function0) this.fourth;
                Function7 onMarkSettled = (Function7) this.fifth;
                Function1 onDelete = (Function1) this.sixth;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                RecordScreenKt.RecordDetails(record, currencyCode, transactions, onClose, onMarkSettled, onDelete, composer,
                        c1.s_2.F(3073));
                break;
            }
            case 4: {
                ReminderEntity reminder = (ReminderEntity) this.first;
                List entries = (List) this.second;
                String label = (String) this.third;
                Function0 onClose = (Function0) this.fourth;
                Function1 onEdit = (Function1) this.fifth;
                Function1 onDelete = (Function1) this.sixth;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                ReminderScreenKt.ReminderDetails(reminder, entries, label, onClose, onEdit, onDelete, composer,
                        c1.s_2.F(1));
                break;
            }
            // Any variant not matched above, including negative values and values above 4, lands
            // here and renders debt details.
            default: {
                DebtEntity debt = (DebtEntity) this.first;
                String currencyCode = (String) this.third;
                List debtTransactions = (List) this.second;
                Function0 onClose = (Function0) this.fourth;
                Function7 onMarkSettled = (Function7) this.fifth;
                Function1 onDelete = (Function1) this.sixth;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                DebtScreenKt.DebtDetails(debt, currencyCode, debtTransactions, onClose, onMarkSettled, onDelete, composer,
                        c1.s_2.F(3073));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Variant 0 constructor; excludedIds goes to sixth and selectedParentId to fifth, the reverse
     * of their parameter order.
     */
    public CategoryScreenContent(CategoryDeletionImpact impact, List categories, MutableState policyState,
            MutableState parentNameState, Set excludedIds, MutableState selectedParentId) {
        this.variant = 0;
        this.first = impact;
        this.second = categories;
        this.third = policyState;
        this.fourth = parentNameState;
        this.sixth = excludedIds;
        this.fifth = selectedParentId;
    }

    /**
     * Generic constructor whose slot types fit cases 2 and 4, with a String in third and a
     * Function1 in fifth; the changed argument is not stored.
     */
    public CategoryScreenContent(Object first, Object second, String third, Object fourth, Function1 fifth, kotlin.Function sixth,
            int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Generic constructor whose slot types fit case 3 and the default, with the List in second,
     * the currency String in third and a Function7 in fifth; changed is not stored.
     */
    public CategoryScreenContent(Object first, String third, List second, Function0 fourth, Function7 fifth, Function1 sixth,
            int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }
}

package app.category;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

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
import app.layout.function.n6_2;
import app.layout.function.p6_2;

/** Composable content lambdas; {@code variant} selects which one runs. */
public final class CategoryScreenContent implements sb.f {
    /**
     * variant is fixed by the constructor used. The six slots hold different types per variant,
     * and invoke casts them back, so a slot filled with the wrong type fails with
     * ClassCastException only when that variant runs.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Always variant 1. Bitmap, click callback, parsing flag, snapshot, note prefill and context
     * go into first to sixth in that order.
     */
    public CategoryScreenContent(Context context, Bitmap bitmap, DebtEntity existingSnapshot, c1.g1_2 isParsingUpi,
            String notePrefill, sb.d_2 onScanUpiClick) {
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
                c1.g1_2 policyState = (c1.g1_2) this.third;
                c1.z2_2 parentNameState = (c1.g1_2) this.fourth;
                Set excludedIds = (Set) this.sixth;
                c1.g1_2 selectedParentId = (c1.g1_2) this.fifth;
                c1.m_2 composer = (c1.m_2) composerArg;
                int flags = (Integer) flagsArg;
                s1.h_2 rowAlignment = s1.b_2.z;
                s1.g_2 columnAlignment = s1.b_2.B;
                // Skip the body when the composer reports that nothing changed.
                boolean notSkipping = (flags & 3) != 2;
                int changedBit = flags & 1;
                c1.l0_2 composerImpl = (c1.l0_2) composer;
                s2.d2_2 applier = composerImpl.a_3;
                if (composerImpl.T(changedBit, notSkipping)) {
                    s1.n_2 modifier = s1.n_2.a;
                    s1.q_2 paddedModifier = c0.b_2.z(modifier, 12);
                    c0.y_2 columnPolicy = c0.w_2.a(c0.h_2.h(8), columnAlignment, composer, 6);
                    // The column, move row, move text, delete row and delete text each repeat the
                    // same order: key hash and locals, modifier, e0, build from the factory or o0
                    // depending on S, then policy, locals, key hash and modifier. New children
                    // must follow that same order.
                    int columnKeyHash = Long.hashCode(composerImpl.T);
                    c1.t1_2 columnLocals = composerImpl.m();
                    s1.q_2 columnModifier = s1.a_2.c(composer, paddedModifier);
                    s2.h_2.o.getClass();
                    s2.f nodeFactory = s2.g_2.b;
                    composerImpl.e0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.o0();
                    }
                    s2.e setMeasurePolicy = s2.g_2.f_2;
                    c1.s_2.D(composer, columnPolicy, setMeasurePolicy);
                    s2.e setLocals = s2.g_2.e_2;
                    c1.s_2.D(composer, columnLocals, setLocals);
                    Integer keyHash = columnKeyHash;
                    s2.e setKeyHash = s2.g_2.g;
                    c1.s_2.D(composer, keyHash, setKeyHash);
                    s2.d_2 applyKeyHash = s2.g_2.h;
                    c1.s_2.z(composer, applyKeyHash);
                    s2.e setModifier = s2.g_2.d;
                    c1.s_2.D(composer, columnModifier, setModifier);
                    String title = Strings.getString("Subcategories (%s)", impact.totalDescendantsCount);
                    long titleSize = cd.l_2.z(12);
                    h3.k_2 titleWeight = h3.k_2.u;
                    l8_2.b(title, null, AppTheme.primaryText(composer), titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 1597440, 0, 262058);
                    s1.q_2 moveRowWidth = c0.f2_2.d(modifier, 1.0F);
                    // The handler is made only when the slot still holds the c1.l_2.a marker, then
                    // stored with l0 so later passes reuse the same instance. The other four
                    // handlers follow the same pattern.
                    Object moveClick = composerImpl.Q();
                    c1.e empty = c1.l_2.a;
                    if (moveClick == empty) {
                        moveClick = new e0.m_2(14, policyState);
                        composerImpl.l0(moveClick);
                    }
                    s1.q_2 moveRowModifier = w.n_2.l(moveRowWidth, false, null, null, (sb.a_2) moveClick, 15);
                    c0.b2_2 moveRowPolicy = c0.z1_2.a(c0.h_2.a, rowAlignment, composer, 48);
                    int moveRowKeyHash = Long.hashCode(composerImpl.T);
                    c1.t1_2 moveRowLocals = composerImpl.m();
                    s1.q_2 moveRowMaterialized = s1.a_2.c(composer, moveRowModifier);
                    composerImpl.e0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.o0();
                    }
                    c1.s_2.D(composer, moveRowPolicy, setMeasurePolicy);
                    c1.s_2.D(composer, moveRowLocals, setLocals);
                    t.s0_2.r(moveRowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    c1.s_2.D(composer, moveRowMaterialized, setModifier);
                    // Both radio states are read from policyState on each pass.
                    // MOVE_CHILDREN_TO_PARENT_OR_TARGET and DELETE_CHILDREN_SUBTREE are distinct
                    // constants, so at most one option shows as selected.
                    ChildPolicy currentPolicy = (ChildPolicy) policyState.getValue();
                    ChildPolicy moveChildren = ChildPolicy.MOVE_CHILDREN_TO_PARENT_OR_TARGET;
                    boolean moveSelected = currentPolicy == moveChildren;
                    Object moveSelect = composerImpl.Q();
                    if (moveSelect == empty) {
                        moveSelect = new e0.m_2(15, policyState);
                        composerImpl.l0(moveSelect);
                    }
                    n6_2.a(moveSelected, (sb.a_2) moveSelect, null, false, p6_2.l(AppTheme.accent(composer), composer), composer,
                            48, 44);
                    // This check guards the literal weight 1.0F handed to c0.j1_2 at both text
                    // columns. weight itself is not passed, so a new weight must be changed in
                    // both places.
                    double weight = 1.0F;
                    if (!(weight > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero");
                    }
                    c0.j1_2 moveTextWeight = new c0.j1_2(1.0F, true);
                    c0.y_2 moveTextPolicy = c0.w_2.a(c0.h_2.c, columnAlignment, composer, 0);
                    int moveTextKeyHash = Long.hashCode(composerImpl.T);
                    c1.t1_2 moveTextLocals = composerImpl.m();
                    s1.q_2 moveTextModifier = s1.a_2.c(composer, moveTextWeight);
                    composerImpl.e0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.o0();
                    }
                    c1.s_2.D(composer, moveTextPolicy, setMeasurePolicy);
                    c1.s_2.D(composer, moveTextLocals, setLocals);
                    t.s0_2.r(moveTextKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    c1.s_2.D(composer, moveTextModifier, setModifier);
                    String moveTitle = Strings.getString("Move subcategories to another parent");
                    long moveTitleSize = cd.l_2.z(13);
                    h3.k_2 optionWeight = h3.k_2.s;
                    l8_2.b(moveTitle, null, AppTheme.primaryText(composer), moveTitleSize, optionWeight, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 1597440, 0, 262058);
                    String moveSubtitle = Strings.getString("Keeps child categories & hierarchy intact");
                    long moveSubtitleSize = cd.l_2.z(11);
                    l8_2.b(moveSubtitle, null, AppTheme.secondaryText(composer), moveSubtitleSize, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 24576, 0, 262122);
                    // q(true) is called once for each e0 above it. These two pair with the move
                    // text column and the move row. The three at the end pair with the delete text
                    // column, the delete row and the outer column.
                    composerImpl.q(true);
                    composerImpl.q(true);
                    // Both branches call b0 with their own key and meet at the shared q(false), so
                    // the picker group and the empty group stay apart. Keep the two keys distinct.
                    if ((ChildPolicy) policyState.getValue() == moveChildren) {
                        composerImpl.b0(1060346121);
                        String parentLabel = Strings.getString("Destination Parent");
                        String parentName = (String) parentNameState.getValue();
                        // For example, categories with ids 1, 2, 3 and excludedIds {2} offer 1 and
                        // 3. Every element must be a CategoryEntity, and if all are excluded the
                        // picker still gets an empty list.
                        ArrayList<Object> availableParents = new ArrayList<>();
                        for (Object category : categories) {
                            if (!excludedIds.contains(((CategoryEntity) category).id)) {
                                availableParents.add(category);
                            }
                        }
                        String topLevelLabel = Strings.getString("Top-Level Category");
                        Object parentClick = composerImpl.Q();
                        if (parentClick == empty) {
                            parentClick = new e0.m_2(16, selectedParentId);
                            composerImpl.l0(parentClick);
                        }
                        Card.ParentPicker(parentLabel, parentName, availableParents, topLevelLabel, null, null,
                                (sb.a_2) parentClick, composer, 1572864);
                    } else {
                        composerImpl.b0(1032086242);
                    }
                    composerImpl.q(false);
                    s1.q_2 deleteRowWidth = c0.f2_2.d(modifier, 1.0F);
                    Object deleteClick = composerImpl.Q();
                    if (deleteClick == empty) {
                        deleteClick = new e0.m_2(17, policyState);
                        composerImpl.l0(deleteClick);
                    }
                    s1.q_2 deleteRowModifier = w.n_2.l(deleteRowWidth, false, null, null, (sb.a_2) deleteClick, 15);
                    c0.b2_2 deleteRowPolicy = c0.z1_2.a(c0.h_2.a, rowAlignment, composer, 48);
                    int deleteRowKeyHash = Long.hashCode(composerImpl.T);
                    c1.t1_2 deleteRowLocals = composerImpl.m();
                    s1.q_2 deleteRowMaterialized = s1.a_2.c(composer, deleteRowModifier);
                    // Same factory and setters as the outer column, read again under row names for
                    // the delete row.
                    s2.h_2.o.getClass();
                    s2.f rowNodeFactory = s2.g_2.b;
                    composerImpl.e0();
                    if (composerImpl.S) {
                        composerImpl.l(rowNodeFactory);
                    } else {
                        composerImpl.o0();
                    }
                    s2.e rowSetMeasurePolicy = s2.g_2.f_2;
                    c1.s_2.D(composer, deleteRowPolicy, rowSetMeasurePolicy);
                    s2.e rowSetLocals = s2.g_2.e_2;
                    c1.s_2.D(composer, deleteRowLocals, rowSetLocals);
                    Integer rowKeyHash = deleteRowKeyHash;
                    s2.e rowSetKeyHash = s2.g_2.g;
                    c1.s_2.D(composer, rowKeyHash, rowSetKeyHash);
                    s2.d_2 rowApplyKeyHash = s2.g_2.h;
                    c1.s_2.z(composer, rowApplyKeyHash);
                    s2.e rowSetModifier = s2.g_2.d;
                    c1.s_2.D(composer, deleteRowMaterialized, rowSetModifier);
                    boolean deleteSelected = (ChildPolicy) policyState.getValue() == ChildPolicy.DELETE_CHILDREN_SUBTREE;
                    Object deleteSelect = composerImpl.Q();
                    if (deleteSelect == empty) {
                        deleteSelect = new e0.m_2(18, policyState);
                        composerImpl.l0(deleteSelect);
                    }
                    n6_2.a(deleteSelected, (sb.a_2) deleteSelect, null, false, p6_2.l(AppTheme.danger(composer), composer),
                            composer, 48, 44);
                    if (!(weight > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero");
                    }
                    c0.j1_2 deleteTextWeight = new c0.j1_2(1.0F, true);
                    c0.y_2 deleteTextPolicy = c0.w_2.a(c0.h_2.c, columnAlignment, composer, 0);
                    int deleteTextKeyHash = Long.hashCode(composerImpl.T);
                    c1.t1_2 deleteTextLocals = composerImpl.m();
                    s1.q_2 deleteTextModifier = s1.a_2.c(composer, deleteTextWeight);
                    composerImpl.e0();
                    if (composerImpl.S) {
                        composerImpl.l(rowNodeFactory);
                    } else {
                        composerImpl.o0();
                    }
                    c1.s_2.D(composer, deleteTextPolicy, rowSetMeasurePolicy);
                    c1.s_2.D(composer, deleteTextLocals, rowSetLocals);
                    t.s0_2.r(deleteTextKeyHash, composer, rowSetKeyHash, composer, rowApplyKeyHash);
                    c1.s_2.D(composer, deleteTextModifier, rowSetModifier);
                    String deleteTitle = Strings.getString("Delete category & all subcategories");
                    long deleteTitleSize = cd.l_2.z(13);
                    h3.k_2 deleteTitleWeight = h3.k_2.s;
                    l8_2.b(deleteTitle, null, AppTheme.danger(composer), deleteTitleSize, deleteTitleWeight, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
                    String deleteSubtitle = Strings.getString("Archives the full nested branch");
                    long deleteSubtitleSize = cd.l_2.z(11);
                    l8_2.b(deleteSubtitle, null, AppTheme.secondaryText(composer), deleteSubtitleSize, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 24576, 0, 262122);
                    composerImpl.q(true);
                    composerImpl.q(true);
                    composerImpl.q(true);
                } else {
                    // Reached when the pass is skipped. No state is read and no handler is
                    // created.
                    composerImpl.W();
                }
                return eb.a0_2.a;
            }
            case 1: {
                Bitmap bitmap = (Bitmap) this.first;
                sb.d_2 onScanUpiClick = (sb.d_2) this.second;
                c1.g1_2 isParsingUpi = (c1.g1_2) this.third;
                DebtEntity existingSnapshot = (DebtEntity) this.fourth;
                String notePrefill = (String) this.fifth;
                Context context = (Context) this.sixth;
                c1.m_2 composer = (c1.m_2) composerArg;
                int flags = (Integer) flagsArg;
                boolean enabled = true;
                boolean notSkipping = (flags & 3) != 2;
                int changedBit = flags & 1;
                c1.l0_2 composerImpl = (c1.l0_2) composer;
                if (composerImpl.T(changedBit, notSkipping)) {
                    // Without a bitmap the button stays disabled, but onClick is still built and
                    // cached.
                    if (bitmap == null) {
                        enabled = false;
                    }
                    // The non-short-circuit | makes every g and i call run on each pass, even
                    // after one has already reported a change. With || the later calls would be
                    // skipped.
                    boolean changed = composerImpl.g(onScanUpiClick) | composerImpl.g(isParsingUpi)
                            | composerImpl.g(existingSnapshot) | composerImpl.g(notePrefill) | composerImpl.i(context)
                            | composerImpl.i(bitmap);
                    Object onClick = composerImpl.Q();
                    // A change in any of the six inputs, or an empty slot, creates a fresh
                    // StatefulAction, so the cached handler never keeps an older bitmap or
                    // snapshot.
                    if (changed || onClick == c1.l_2.a) {
                        onClick = new StatefulAction(context, bitmap, existingSnapshot, isParsingUpi, notePrefill,
                                onScanUpiClick);
                        composerImpl.l0(onClick);
                    }
                    p6_2.j((sb.a_2) onClick, null, enabled, null, null, null, Card.submitButtonContent, composer,
                            805306368, 506);
                } else {
                    composerImpl.W();
                }
                return eb.a0_2.a;
            }
            case 2: {
                String iv = (String) this.first;
                String lastExport = (String) this.second;
                String lastImport = (String) this.third;
                String rootUri = (String) this.fourth;
                sb.d_2 onRegister = (sb.d_2) this.fifth;
                sb.a_2 onForgotPassword = (sb.a_2) this.sixth;
                c1.m_2 composer = (c1.m_2) composerArg;
                ((Integer) flagsArg).intValue();
                BackupSettings.Panel(iv, lastExport, lastImport, rootUri, onRegister, onForgotPassword, composer,
                        c1.s_2.F(1));
                break;
            }
            case 3: {
                // The list comes from second and the currency code from third, matching the
                // swapped parameter order of the last constructor.
                RecordEntity record = (RecordEntity) this.first;
                String currencyCode = (String) this.third;
                List transactions = (List) this.second;
                sb.a_2 onClose = (sb.a_2) this.fourth;
                sb.k_2 onMarkSettled = (sb.k_2) this.fifth;
                sb.d_2 onDelete = (sb.d_2) this.sixth;
                c1.m_2 composer = (c1.m_2) composerArg;
                ((Integer) flagsArg).intValue();
                RecordScreenKt.RecordDetails(record, currencyCode, transactions, onClose, onMarkSettled, onDelete, composer,
                        c1.s_2.F(3073));
                break;
            }
            case 4: {
                ReminderEntity reminder = (ReminderEntity) this.first;
                List entries = (List) this.second;
                String label = (String) this.third;
                sb.a_2 onClose = (sb.a_2) this.fourth;
                sb.d_2 onEdit = (sb.d_2) this.fifth;
                sb.d_2 onDelete = (sb.d_2) this.sixth;
                c1.m_2 composer = (c1.m_2) composerArg;
                ((Integer) flagsArg).intValue();
                ReminderScreenKt.ReminderDetails(reminder, entries, label, onClose, onEdit, onDelete, composer,
                        c1.s_2.F(1));
                break;
            }
            // Any variant above 4 shows debt details with the same slot layout as variant 3.
            default: {
                DebtEntity debt = (DebtEntity) this.first;
                String currencyCode = (String) this.third;
                List debtTransactions = (List) this.second;
                sb.a_2 onClose = (sb.a_2) this.fourth;
                sb.k_2 onMarkSettled = (sb.k_2) this.fifth;
                sb.d_2 onDelete = (sb.d_2) this.sixth;
                c1.m_2 composer = (c1.m_2) composerArg;
                ((Integer) flagsArg).intValue();
                DebtScreenKt.DebtDetails(debt, currencyCode, debtTransactions, onClose, onMarkSettled, onDelete, composer,
                        c1.s_2.F(3073));
                break;
            }
        }
        return eb.a0_2.a;
    }

    /**
     * Always variant 0. excludedIds goes into sixth and selectedParentId into fifth, the reverse
     * of parameter order. Case 0 reads them back the same way, so both must change together.
     */
    public CategoryScreenContent(CategoryDeletionImpact impact, List categories, c1.g1_2 policyState,
            c1.g1_2 parentNameState, Set excludedIds, c1.g1_2 selectedParentId) {
        this.variant = 0;
        this.first = impact;
        this.second = categories;
        this.third = policyState;
        this.fourth = parentNameState;
        this.sixth = excludedIds;
        this.fifth = selectedParentId;
    }

    /**
     * Variant comes from the caller, and third is always a String here.
     */
    public CategoryScreenContent(Object first, Object second, String third, Object fourth, sb.d_2 fifth, eb.e sixth,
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
     * Parameters take third before second, so the currency String lands in third and the list in
     * second, as case 3 and the default case read them.
     */
    public CategoryScreenContent(Object first, String third, List second, sb.a_2 fourth, sb.k_2 fifth, sb.d_2 sixth,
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

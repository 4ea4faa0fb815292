/*
 * Compose item-content lambda for one row of a category list, called with an e0.c_2 value, an
 * index, a Composer and a changed mask. It fetches the VisibleCategoryRow at that index and
 * derives indent, selection, a general-category flag and an accent color from its
 * CategoryTreeNode. It then emits a row with an optional depth marker and a Card.clickableCard.
 * The card's click runs a SelectionUpdater and its body is a CategoryCardContent, and both receive
 * the MutableState handles held here.
 */
package app.ledger.ui;

import android.graphics.Color;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.category.Card;
import app.finance.CategoryTreeNode;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ledger.model.CategoryEntity;
import app.theme.AppTheme;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ItemListContent implements kotlin.jvm.functions.Function4 {

    /**
     * invoke indexes this list directly, so the index must lie within it, and each element is cast
     * to VisibleCategoryRow.
     */
    public final List             items;
    public final MutableState     selectedIds;
    public final MutableState     onToggle;
    public final MutableState     sortKey;
    public final MutableState     editing;
    public final MutableState     onDelete;
    public final MutableState     onSelect;
    public final MutableState     expandedIds;
    public final Map              labels;

    public ItemListContent(List items, MutableState selection, MutableState toggleHandler, MutableState orderState, MutableState editState, MutableState deleteState, MutableState selection2Handler, MutableState layoutMode, Map descriptions) {
        this.items = items;
        this.selectedIds = selection;
        this.onToggle = toggleHandler;
        this.sortKey = orderState;
        this.editing = editState;
        this.onDelete = deleteState;
        this.onSelect = selection2Handler;
        this.expandedIds = layoutMode;
        this.labels = descriptions;
    }

    @Override
    public final Object invoke(Object arg1, Object index, Object composerHandle, Object mask) {
        androidx.compose.foundation.lazy.LazyItemScope holderArg = (androidx.compose.foundation.lazy.LazyItemScope) arg1;
        int indexValue = ((Number) index).intValue();
        Composer composerArg = (Composer) composerHandle;
        int changeMask = ((Number) mask).intValue();
        int stateHandle;
        // Bits are filled in only when the caller left them clear: mask 0 with g false and e false
        // gives 2 and then 18, and 18 & 0x93 is 18, not 146, so skipMask is true; 146 arises only
        // when bits 128, 16 and 2 are set and bit 0 is clear.
        if ((changeMask & 6) == 0) {
            stateHandle = (composerArg.changed(holderArg) ? 4 : 2) | changeMask;
        } else {
            stateHandle = changeMask;
        }
        int bitCode = (changeMask & 0x30) == 0
                ? stateHandle | (composerArg.changed(indexValue) ? 32 : 16)
                : stateHandle;
        boolean skipMask = (bitCode & 0x93) != 146;
        int changedBit = bitCode & 1;
        boolean needsRebuild = composerArg.shouldExecute(skipMask, changedBit);
        if (needsRebuild) {
            VisibleCategoryRow row = (VisibleCategoryRow) this.items.get(indexValue);
            composerArg.startReplaceGroup(265335383);
            CategoryTreeNode node = row.getNode();
            CategoryEntity categoryArg = node.getCategory();
            int baseDepth = node.getDepth();
            // Indent grows by 16 per level and stops at depth 5: depth 2 gives 32, and depth 7
            // gives 5 × 16 = 80.
            float indentDepth = (baseDepth <= 5 ? baseDepth : 5) * 16;
            Set selectedSet = (Set) this.selectedIds.getValue();
            // A row counts as selected when its category id is in the current set, read at
            // composition time.
            boolean rowArg = selectedSet.contains(categoryArg.getId());
            boolean isGeneral;
            // Both conditions are required, so a child category whose name passes the check but
            // whose parentId is non-null is not general.
            if (ac.w_2.Y(categoryArg.getName(), "General", true) && categoryArg.getParentCategoryId() == null) {
                isGeneral = true;
            } else {
                isGeneral = false;
            }
            Object parsedColor;
            try {
                // The catch takes any Throwable, not only the IllegalArgumentException that
                // Color.parseColor raises for an unreadable string.
                long converted = z1.z_2.c(Color.parseColor(categoryArg.getColorHex()));
                parsedColor = new z1.t_2(converted);
            } catch (Throwable error) {
                parsedColor = k6.k0_2.t(error);
            }
            // An unparsable stored color falls back to the theme color
            long accentBlue = AppTheme.getTertiaryColor(composerArg);
            z1.t_2 fallbackColor = new z1.t_2(accentBlue);
            long color = ((z1.t_2) (parsedColor instanceof Result.Failure ? fallbackColor : parsedColor)).a;
            androidx.compose.ui.Modifier paddingModifier = c0.b_2.C(c0.f2_2.d(s1.n_2.a, 1.0F), indentDepth, 0.0F, 0.0F, 0.0F, 14);
            androidx.compose.ui.Alignment.Vertical arrangeAlign = s1.b_2.z;
            androidx.compose.ui.layout.MeasurePolicy innerRow = c0.z1_2.a(c0.h_2.a, arrangeAlign, composerArg, 48);
            int stateField = Long.hashCode(composerArg.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap contextArg = composerArg.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierCompose = s1.a_2.c(composerArg, paddingModifier);
            s2.h_2.o.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = s2.g_2.b;
            composerArg.startReusableNode();
            if (composerArg.getInserting()) {
                composerArg.createNode(nodeFactory);
            } else {
                composerArg.useNode();
            }
            c1.s_2.D(composerArg, innerRow, s2.g_2.f_2);
            c1.s_2.D(composerArg, contextArg, s2.g_2.e_2);
            c1.s_2.D(composerArg, stateField, s2.g_2.g);
            c1.s_2.z(composerArg, s2.g_2.h);
            c1.s_2.D(composerArg, modifierCompose, s2.g_2.d);
            // Only nested rows get the leading marker, tinted from the row color with 0.45 through
            // z1.t_2.b and followed by a c0.b_2.g call with 8; root rows only pass a different
            // constant to b0.
            if (baseDepth > 0) {
                composerArg.startReplaceGroup(1622786794);
                c0.o_2.a(w.n_2.f(w1.g_2.a(c0.f2_2.f(c0.f2_2.q(2), 40), j0.e.a(999)), z1.t_2.b(0.45F, color), z1.z_2.b), composerArg, 0);
                c0.b_2.g(composerArg, c0.f2_2.q(8));
            } else {
                composerArg.startReplaceGroup(1606967401);
            }
            composerArg.endReplaceGroup();
            // Root rows use 12 and nested rows use 10, passed to the card after the colors.
            float elevation = baseDepth == 0 ? 12 : 10;
            long textColor;
            // Selection is checked first, so a selected root row takes the error color and never
            // the card color.
            if (rowArg) {
                composerArg.startReplaceGroup(-1056011708);
                textColor = AppTheme.getErrorColor(composerArg);
                composerArg.endReplaceGroup();
            } else if (baseDepth == 0) {
                composerArg.startReplaceGroup(-1056009980);
                textColor = AppTheme.getCardColor(composerArg);
                composerArg.endReplaceGroup();
            } else {
                composerArg.startReplaceGroup(-1056008116);
                long subtleColor = AppTheme.getSubtleColor(composerArg);
                textColor = z1.t_2.b(0.72f, subtleColor);
                composerArg.endReplaceGroup();
            }
            long containerColor;
            // The container color depends only on selection, not on depth.
            if (rowArg) {
                composerArg.startReplaceGroup(-1056004889);
                containerColor = AppTheme.getTertiaryColor(composerArg);
            } else {
                composerArg.startReplaceGroup(-1056004251);
                containerColor = AppTheme.getAccentColor(composerArg);
            }
            composerArg.endReplaceGroup();

            // The three checks are joined with | rather than ||, so h, h and g all run every time;
            // the updater is rebuilt when any of them reports or Q returned androidx.compose.runtime.Composer.Companion.getEmpty(), and the
            // MutableState handles are not checked.
            boolean dirty = composerArg.changed(isGeneral) | composerArg.changed(rowArg) | composerArg.changed(categoryArg);
            Object cached = composerArg.rememberedValue();
            if (dirty || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                SelectionUpdater updater = new SelectionUpdater(
                        isGeneral, rowArg, categoryArg,
                        this.onToggle, this.selectedIds, this.sortKey,
                        this.editing, this.onDelete, this.onSelect);
                composerArg.updateRememberedValue(updater);
                cached = updater;
            }
            Function0 onClick = (Function0) cached;

            MutableState selectStateHandle = this.onSelect;
            MutableState toggleStateHandle = this.onToggle;
            MutableState deleteStateHandle = this.onDelete;
            MutableState expandedHandle = this.expandedIds;
            Map labelMap = this.labels;
            MutableState sortKeyHandle = this.sortKey;
            MutableState editingHandle = this.editing;

            // The card body is built anew on each pass and captures the row, category, flags,
            // depth and every state handle, including expandedIds and labels, which
            // SelectionUpdater does not get.
            CategoryCardContent body = new CategoryCardContent(
                    row, categoryArg, isGeneral, rowArg, baseDepth,
                    expandedHandle, toggleStateHandle, labelMap,
                    sortKeyHandle, editingHandle, deleteStateHandle, selectStateHandle);
            Card.clickableCard(null, textColor, containerColor, elevation, onClick, m1.l_2.d(-150609998, body, composerArg), composerArg, 196608, 1);
            composerArg.endNode();
            composerArg.endReplaceGroup();
        } else {
            composerArg.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

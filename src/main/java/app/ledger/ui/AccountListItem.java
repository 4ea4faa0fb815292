/*
 * Builds one row of a lazy list for the shopping list found at the given index in accounts, and
 * returns kotlin.Unit. invoke reads the item scope, index, composer and change flags, then either
 * skips the group or builds a clickable card. Three remembered slots are read in a fixed order.
 * The first holds the list summary, derived from the list and the current accountsState value. The
 * second holds the category name, derived from the list's default category id and balanceMap. The
 * third holds the click handler, built from onSelect and the list. The card content gets the
 * summary, a checked-items ratio, the category, its name, a formatted or masked total and the
 * selection state.
 */
package app.ledger.ui;

import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Map;
import app.ledger.model.CategoryEntity;
import app.ledger.model.ShoppingListEntity;
import app.finance.AnalyticsCalculator;
import app.finance.CategoryTree;
import app.finance.CurrencyFormatter;
import app.finance.ShoppingListSummary;
import app.category.Card;

/**
 * Every field is final and is read on each invocation, so changing any input takes a new instance.
 */
public final class AccountListItem implements kotlin.jvm.functions.Function4 {

    public final List accounts;
    /**
     * Values are looked up by category id and cast to CategoryEntity, and the whole map is also
     * passed to CategoryTree.fullName.
     */
    public final Map balanceMap;
    /**
     * When true, the amount text is replaced by four bullet characters instead of a formatted
     * total.
     */
    public final boolean hideBalances;
    public final String currencyCode;
    public final androidx.compose.runtime.MutableState onSelect;
    public final androidx.compose.runtime.State accountsState;
    public final androidx.compose.runtime.MutableState selection;

    public AccountListItem(List list, Map map, boolean flag, String strCurrencyCode, androidx.compose.runtime.MutableState onSelect, androidx.compose.runtime.State accountsState, androidx.compose.runtime.MutableState selection) {
        this.accounts = list;
        this.balanceMap = map;
        this.hideBalances = flag;
        this.currencyCode = strCurrencyCode;
        this.onSelect = onSelect;
        this.accountsState = accountsState;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int i;
        // The item scope's change state sits in the bits under mask 6. When both bits are clear,
        // the composer is asked and 4 (changed) or 2 (unchanged) is merged in. Otherwise the
        // caller's bits are kept as they are.
        if ((intValue2 & 6) == 0) {
            i = (composer.changed(itemScope) ? 4 : 2) | intValue2;
        } else {
            i = intValue2;
        }
        // The index follows the same scheme under mask 48: 32 if it changed, 16 if not.
        if ((intValue2 & 48) == 0) {
            i |= composer.changed(intValue) ? 32 : 16;
        }
        // z is false only when bits 2, 16 and 128 are set and bit 1 is clear. Example: incoming
        // flags 0 with both arguments unchanged give i = 2 | 16 = 18, and 18 & 147 = 18 is not
        // 146, so z stays true.
        boolean z = (i & 147) != 146;
        int i3 = i & 1;
        if (composer.shouldExecute(z, i3)) {
            // The index must lie within accounts, or List.get throws IndexOutOfBoundsException.
            ShoppingListEntity list = (ShoppingListEntity) this.accounts.get(intValue);
            // The group opened here is closed by endReplaceGroup at the end of this branch. The
            // rememberedValue reads inside it take slots in sequence, so the three caches must be
            // read in the same order on every composition.
            composer.startReplaceGroup(-1461359856);
            androidx.compose.runtime.State accountsState = this.accountsState;
            List items = (List) accountsState.getValue();
            boolean listChanged = composer.changed(list);
            boolean inputsChanged = composer.changed(items) | listChanged;
            Object summaryCache = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The summary is recomputed only when the list or the accountsState value changed, or
            // when the slot still holds the Empty marker on first composition.
            if (inputsChanged || summaryCache == empty) {
                summaryCache = AnalyticsCalculator.summarize(list, (List) accountsState.getValue());
                composer.updateRememberedValue(summaryCache);
            }
            ShoppingListSummary summary = (ShoppingListSummary) summaryCache;
            int itemCount = summary.getTotalItems();
            float progress = 0.0F;
            // A list with no items keeps progress at 0 and avoids dividing by a zero total.
            // Example: 3 checked of 4 passes 0.75 to xb.e.e together with 0 and 1.
            if (itemCount > 0) {
                progress = xb.e.e((float) summary.getCheckedItems() / itemCount, 0.0F, 1.0F);
            }
            String categoryId = list.getDefaultCategoryId();
            String name = null;
            Map balanceMap = this.balanceMap;
            // category is null when the list has no default category id or the map has no entry
            // for it.
            CategoryEntity category = categoryId != null ? (CategoryEntity) balanceMap.get(categoryId) : null;
            boolean categoryChanged = composer.changed(categoryId) | composer.changed(balanceMap);
            Object nameCache = composer.rememberedValue();
            // The name cache depends on categoryId and balanceMap. A null id, or a null result
            // from fullName, is stored as the empty string, so categoryName is a String rather
            // than null.
            if (categoryChanged || nameCache == empty) {
                if (categoryId != null) {
                    name = CategoryTree.fullName(categoryId, balanceMap);
                }
                if (name == null) {
                    nameCache = "";
                } else {
                    nameCache = name;
                }
                composer.updateRememberedValue(nameCache);
            }
            String categoryName = (String) nameCache;
            String amount;
            if (this.hideBalances) {
                amount = "\u2022\u2022\u2022\u2022";
            } else {
                DecimalFormatSymbols symbols = CurrencyFormatter.symbols;
                // The summary's estimated total in minor units is formatted with this row's
                // currencyCode.
                amount = CurrencyFormatter.format(summary.getEstimatedTotalMinor(), this.currencyCode, false, false, 12);
            }
            float cornerRadius = 14;
            androidx.compose.runtime.MutableState onSelect = this.onSelect;
            boolean selectChanged = composer.changed(onSelect) | composer.changed(list);
            Object onClick = composer.rememberedValue();
            // The handler is rebuilt when onSelect or the list changes, so a tap acts on the list
            // shown in this row.
            if (selectChanged || onClick == empty) {
                onClick = new SelectListAction(list, onSelect, 0);
                composer.updateRememberedValue(onClick);
            }
            Card.clickableCard(null, 0L, 0L, cornerRadius, (kotlin.jvm.functions.Function0) onClick,
                    m1.l_2.d(-280447312, new CleanItemCardLambda(summary, progress, category, categoryName, list, amount, this.selection), composer),
                    composer, 199680, 7);
            composer.endReplaceGroup();
        } else {
            // In the skip path the card emitted by the previous composition is kept as it was.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}

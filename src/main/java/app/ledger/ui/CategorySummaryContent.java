/*
 * Renders one budget entry of a lazy list. From the item scope, index, composer and change flags,
 * it takes the BudgetProgress at that index and looks up its category. It also converts the budget
 * limit into the selected currency. It then hands these to a Card whose content is a
 * BudgetCardContent. The list, map, currency, layout values, view model and selected-budget state
 * are fixed at construction and shared by every item rendered through this instance.
 */
package app.ledger.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.category.Card;
import app.finance.BudgetProgress;
import app.finance.CurrencyRates;
import app.ledger.actions.MainViewModel;
import app.ledger.model.BudgetEntity;
import app.ledger.model.CategoryEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class CategorySummaryContent implements Function4 {
    public final List budgets;
    public final Map categoriesById;
    public final String selectedCurrency;
    public final boolean compact;
    public final float itemWidth;
    public final MainViewModel viewModel;
    public final androidx.compose.runtime.MutableState selectedBudget;

    public CategorySummaryContent(List list, Map map, String str, boolean z, float f, MainViewModel mainViewModel, androidx.compose.runtime.MutableState mutableState) {
        this.budgets = list;
        this.categoriesById = map;
        this.selectedCurrency = str;
        this.compact = z;
        this.itemWidth = f;
        this.viewModel = mainViewModel;
        this.selectedBudget = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope lazyStateHolder = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int i2 = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        int i3 = ((Number) obj4).intValue();
        int i4 = i3;
        // When bits 6 are clear, the caller gave no change information for the scope, so the
        // composer is asked and records 4 (changed) or 2 (unchanged). Bits 48 do the same for the
        // index, recording 32 or 16.
        if ((i3 & 6) == 0) {
            int i;
            if (composer.changed(lazyStateHolder)) {
                i = 4;
            } else {
                i = 2;
            }
            i4 |= i;
        }
        if ((i3 & 48) == 0) {
            i4 |= composer.changed(i2) ? 32 : 16;
        }
        // With caller flags 0 and nothing changed, i4 becomes 18, and 18 & 147 is 18, not 146, so
        // the body runs. Skipping needs the caller to have set 128 together with 2 and 16.
        if (composer.shouldExecute((i4 & 147) != 146, i4 & 1)) {
            // i2 must be a valid index into budgets, or List.get throws.
            BudgetProgress budgetProgress = (BudgetProgress) this.budgets.get(i2);
            composer.startReplaceGroup(725842597);
            String categoryId = budgetProgress.getBudget().getCategoryId();
            // A category id with no entry in the map gives null, which is passed on unchanged.
            CategoryEntity categoryEntity = (CategoryEntity) this.categoriesById.get(categoryId);
            Object rates = CurrencyRates.INSTANCE;
            BudgetEntity budgetEntity = budgetProgress.getBudget();
            long converted = CurrencyRates.convert(budgetEntity.getLimitMinor(), budgetEntity.getCurrency(), this.selectedCurrency);
            // Overspent only when the remaining amount is below zero: -500 gives true, 0 gives
            // false.
            boolean z = budgetProgress.getRemainingMinor() < 0L;
            float gap = 16;
            MainViewModel viewModel = this.viewModel;
            androidx.compose.runtime.MutableState selectedBudget = this.selectedBudget;
            String selectedCurrency = this.selectedCurrency;
            boolean isCompact = this.compact;
            float width = this.itemWidth;
            Card.Card(null, 0L, 0L, gap, null,
                    m1.l_2.d(884721467, new BudgetCardContent(budgetProgress, z, categoryEntity, selectedCurrency,
                            isCompact, converted, width, viewModel, selectedBudget), composer),
                    composer, 199680, 23);
            // Closes the group opened above, so start and end stay paired on the executing path.
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

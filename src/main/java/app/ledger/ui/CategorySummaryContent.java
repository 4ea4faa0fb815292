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

/**
 * Item renderer for the budget list that draws one card for the budget at the given index.
 */
public final class CategorySummaryContent implements Function4 {
    public final List budgets;
    public final Map categoriesById;
    public final String selectedCurrency;
    public final boolean compact;
    public final float itemWidth;
    public final MainViewModel viewModel;
    public final c1.g1_2 selectedBudget;

    public CategorySummaryContent(List list, Map map, String str, boolean z, float f, MainViewModel mainViewModel, c1.g1_2 mutableState) {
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
        e0.c_2 lazyStateHolder = (e0.c_2) obj;
        int i2 = ((Number) obj2).intValue();
        c1.m_2 composer = (c1.m_2) obj3;
        int i3 = ((Number) obj4).intValue();
        int i4 = i3;
        // Mask 6 records the scope argument's state as 4 or 2 when the caller left it at zero.
        // Mask 48 does the same for the index with 32 or 16.
        if ((i3 & 6) == 0) {
            int i;
            if (((c1.l0_2) composer).g(lazyStateHolder)) {
                i = 4;
            } else {
                i = 2;
            }
            i4 |= i;
        }
        if ((i3 & 48) == 0) {
            i4 |= ((c1.l0_2) composer).e(i2) ? 32 : 16;
        }
        c1.l0_2 composerImpl = (c1.l0_2) composer;
        // The else branch runs only when bits 2, 16 and 128 are set and bit 1 is clear (147 masked
        // equals 146).
        if (composerImpl.T(i4 & 1, (i4 & 147) != 146)) {
            BudgetProgress budgetProgress = (BudgetProgress) this.budgets.get(i2);
            composerImpl.b0(725842597);
            String categoryId = budgetProgress.budget.categoryId;
            // categoryEntity is null when the budget's categoryId is not in the map, and the card
            // content receives that null.
            CategoryEntity categoryEntity = (CategoryEntity) this.categoriesById.get(categoryId);
            LinkedHashMap rates = CurrencyRates.rates;
            BudgetEntity budgetEntity = budgetProgress.budget;
            // The limit is converted into the selected currency before display; both values are in
            // minor units.
            long converted = CurrencyRates.convert(budgetEntity.limitMinor, budgetEntity.currency, this.selectedCurrency);
            // Over budget only when remainingMinor is below zero; exactly zero is not over.
            boolean z = budgetProgress.remainingMinor < 0L;
            float gap = 16;
            MainViewModel viewModel = this.viewModel;
            c1.g1_2 selectedBudget = this.selectedBudget;
            String selectedCurrency = this.selectedCurrency;
            boolean isCompact = this.compact;
            float width = this.itemWidth;
            Card.Card(null, 0L, 0L, gap, null,
                    m1.l_2.d(884721467, new BudgetCardContent(budgetProgress, z, categoryEntity, selectedCurrency,
                            isCompact, converted, width, viewModel, selectedBudget), composer),
                    composer, 199680, 23);
            composerImpl.q(false);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }
}

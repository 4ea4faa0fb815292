package com.raltezo.app.data.sync

import com.raltezo.app.data.remote.SupabaseAccountDto
import com.raltezo.app.data.remote.SupabaseBudgetDto
import com.raltezo.app.data.remote.SupabaseCategoryDto
import com.raltezo.app.data.remote.SupabaseHoldingDto
import com.raltezo.app.data.remote.SupabaseMagicRuleDto
import com.raltezo.app.data.remote.SupabasePlannedDto
import com.raltezo.app.data.remote.SupabaseTransactionDto
import kotlinx.serialization.Serializable

/**
 * Pełna kopia metadanych do JSON.
 * Pola `= emptyList()` i `= ""` mogą nie występować w pliku JSON.
 */
@Serializable
data class LedgerVaultBackup(
    val exportedAt: String,
    val baseCurrency: String,
    val accounts: List<SupabaseAccountDto>,
    val categories: List<SupabaseCategoryDto>,
    val transactions: List<SupabaseTransactionDto>,
    val budgets: List<SupabaseBudgetDto>,
    val plannedPayments: List<SupabasePlannedDto>,
    val holdings: List<SupabaseHoldingDto>,
    val magicRules: List<SupabaseMagicRuleDto>,
    val debts: List<VaultDebtDto> = emptyList(),
    val savingsGoals: List<VaultSavingsGoalDto> = emptyList(),
    val shoppingLists: List<VaultShoppingListDto> = emptyList(),
    val shoppingItems: List<VaultShoppingItemDto> = emptyList(),
    val categoryHierarchy: List<VaultCategoryHierarchyDto> = emptyList(),
    val transactionDetails: List<VaultTransactionDetailDto> = emptyList(),
    val reminders: List<VaultReminderDto> = emptyList(),
    val userName: String = ""
)

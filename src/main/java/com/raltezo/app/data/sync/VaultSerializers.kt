package com.raltezo.app.data.sync

import com.raltezo.app.data.remote.SupabaseAccountDto
import com.raltezo.app.data.remote.SupabaseBudgetDto
import com.raltezo.app.data.remote.SupabaseCategoryDto
import com.raltezo.app.data.remote.SupabaseHoldingDto
import com.raltezo.app.data.remote.SupabaseMagicRuleDto
import com.raltezo.app.data.remote.SupabasePlannedDto
import com.raltezo.app.data.remote.SupabaseTransactionDto
import com.raltezo.app.domain.UpdateManifest
import com.raltezo.app.security.VaultSessionState
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer

// The list and set serializers of the backup, update manifest and session fields, as the serializers' default
// lambdas (androidx/activity/result/DefaultValueProvider.kt) name them.
fun LedgerVaultBackup.Companion.accountSerializer() = ListSerializer(SupabaseAccountDto.serializer())
fun LedgerVaultBackup.Companion.magicRuleSerializer() = ListSerializer(SupabaseMagicRuleDto.serializer())
fun LedgerVaultBackup.Companion.debtSerializer() = ListSerializer(VaultDebtDto.serializer())
fun LedgerVaultBackup.Companion.savingsGoalSerializer() = ListSerializer(VaultSavingsGoalDto.serializer())
fun LedgerVaultBackup.Companion.shoppingListSerializer() = ListSerializer(VaultShoppingListDto.serializer())
fun LedgerVaultBackup.Companion.shoppingItemSerializer() = ListSerializer(VaultShoppingItemDto.serializer())
fun LedgerVaultBackup.Companion.categoryHierarchySerializer() = ListSerializer(VaultCategoryHierarchyDto.serializer())
fun LedgerVaultBackup.Companion.transactionDetailSerializer() = ListSerializer(VaultTransactionDetailDto.serializer())
fun LedgerVaultBackup.Companion.reminderSerializer() = ListSerializer(VaultReminderDto.serializer())
fun LedgerVaultBackup.Companion.categorySerializer() = ListSerializer(SupabaseCategoryDto.serializer())
fun LedgerVaultBackup.Companion.transactionSerializer() = ListSerializer(SupabaseTransactionDto.serializer())
fun LedgerVaultBackup.Companion.budgetSerializer() = ListSerializer(SupabaseBudgetDto.serializer())
fun LedgerVaultBackup.Companion.plannedPaymentSerializer() = ListSerializer(SupabasePlannedDto.serializer())
fun LedgerVaultBackup.Companion.holdingSerializer() = ListSerializer(SupabaseHoldingDto.serializer())
fun UpdateManifest.Companion.childSerializers2() = ListSerializer(String.serializer())
fun VaultSessionState.Companion.createStringSetSerializer() = SetSerializer(String.serializer())
fun VaultSessionState.Companion.createSetSerializer() = SetSerializer(String.serializer())

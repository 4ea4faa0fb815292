/*
 * Bundles the state at the instant nowMs as one value: due rules, budget states, pending entries,
 * the week summary, sent keys, the daily sent count, preferences and zone.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.finance

import java.time.ZoneId

data class NudgeInput(
    val nowMs: Long,
    val baseCurrency: String,
    val due: List<RecurringRule>,
    val budgets: List<BudgetState>,
    val pendingCount: Int,
    val oldestPendingAtMs: Long?,
    val week: WeekSummary,
    val lastEntryAtMs: Long?,
    val sentKeys: Set<String>,
    val sentToday: Int,
    val prefs: NudgePrefs,
    val zone: ZoneId,
)

package flows

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Invented names of kotlinx.coroutines' MutableStateFlow as `app/core/BudgetProgress.kt` (kind 3, Room's table
 * version counters) uses it: `ObservableState` the flow, `StateFlows.of` the MutableStateFlow(value) factory.
 */
typealias ObservableState = MutableStateFlow<Any?>

object StateFlows {
    @JvmStatic
    fun of(value: Any?): ObservableState = MutableStateFlow(value)
}

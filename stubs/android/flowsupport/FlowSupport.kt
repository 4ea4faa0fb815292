package flowsupport

import kotlinx.coroutines.flow.FlowCollector

/**
 * Invented names of kotlinx.coroutines' flow internals as `app/core/BudgetProgress.kt` uses them: `ValueCollector`
 * FlowCollector, `Sentinels.NULL` the internal NULL symbol that StateFlow stores for a null value (read from the
 * library).
 */
typealias ValueCollector = FlowCollector<Any?>

object Sentinels {
    @JvmField
    val NULL: Any = Class.forName("kotlinx.coroutines.flow.internal.NullSurrogateKt")
        .getDeclaredField("NULL").apply { isAccessible = true }.get(null)
}

package app.common

import app.ui.GoalItem
import app.ui.ListAction

/** A suspend step over a slider's holder, its goal item and a datum (app/ui/FloatSettleCoroutine.kt). */
interface ItemCallback {
    suspend operator fun invoke(value: ListAction, source: GoalItem, data: Any?)
}

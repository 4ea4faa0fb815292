@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package jobs

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.internal.CalendarMonth
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * material3's date-picker suspend lambda (DatePickerContent's year pick) under an invented name, as
 * androidx/activity/compose/b_2.kt kind 8 launches it: the month list scrolls to the picked year's displayed month.
 */
class PickBlock(
    val listState: Any?, val year: Any?, val yearRange: Any?, val displayedMonth: Any?, val continuation: Continuation<*>?, val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val range = yearRange as IntRange
        (listState as LazyListState).scrollToItem(((year as Int) - range.first) * 12 + (displayedMonth as CalendarMonth).month - 1)
        return Unit
    }
}

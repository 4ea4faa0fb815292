/*
 * Records one selection keyed by itemId, in one of two places chosen by variant. Variant 0 writes
 * a Boolean into a map held by the state passed as target. Any other variant returns a copy of a
 * VaultSessionState whose widget list selections map itemId, as a string, to the chosen ListChoice
 * id.
 */
package app.ledger.ui

import com.raltezo.app.security.VaultSessionState
import model.ListChoice
import eb.*

import java.util.Collections
import java.util.LinkedHashMap

class WidgetSelectionUpdate(
    val itemId: Int,
    val target: Any,
    val variant: Int
) : sb.d_2 {
    override fun invoke(receiver: Any?): Any {
        when (variant) {
            0 -> {
                val isChecked = receiver as Boolean
                val selectionsState = target as c1.g1_2
                @Suppress("UNCHECKED_CAST")
                val current = selectionsState.value as Map<Int, Boolean>
                // A new map is always assigned rather than changing the current one: an empty map
                // is replaced by a one-entry map, otherwise the entries are copied in order and
                // itemId is added or overwritten.
                selectionsState.value = if (current.isEmpty()) Collections.singletonMap(itemId, isChecked) else LinkedHashMap(current).apply { put(itemId, isChecked) }
                return eb.a0_2.a
            }
            else -> {
                val state = receiver as VaultSessionState
                val currentSelections = state.widgetListSelections
                val entry = eb.j_2(itemId.toString(), (target as ListChoice).id)
                // The receiver is not changed; only the returned copy carries the new selection,
                // with the same empty-map and copy rules as variant 0.
                return state.copy(widgetListSelections = if (currentSelections.isEmpty()) Collections.singletonMap(entry.p as String, entry.q as String) else LinkedHashMap(currentSelections).apply { put(entry.p as String, entry.q as String) })
            }
        }
    }

}

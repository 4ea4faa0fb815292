/*
 * Lists the given items one per row inside restartGroup, passing it a DeferredContent built from
 * the same arguments with branch 1. Each row hands the item itself to onSelect, and a closing
 * Cancel button calls onDismiss.
 */
package app.ledger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.category.restartGroup
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.model.CategoryEntity
import app.ui.DeferredContent

/** The category selection list whose restart lambda is app/ui/DeferredContent.java branch 1, lowered. */
object CategoryLists {
    /** The [items] one under another, [current] in bold; a tap hands the item to [onSelect], Cancel runs [onDismiss]. */
    @JvmStatic
    fun selectionList(viewModel: MainViewModel, current: CategoryEntity, items: ArrayList<*>, enabled: Boolean, onDismiss: () -> Any?,
        onSelect: (Any?) -> Any?, composer: Composer, changed: Int) =
        restartGroup(composer, 0x5a1d0607, DeferredContent(viewModel, current, items, enabled, onDismiss, onSelect, changed, 1)) {
            Column {
                for (item in items) {
                    // Items that are not categories show their toString. Bold is chosen by
                    // comparing ids with current, and enabled false stops rows from taking taps.
                    Text((item as? CategoryEntity)?.name ?: item.toString(), Modifier.fillMaxWidth().clickable(enabled) { onSelect(item) }.padding(12.dp),
                        fontWeight = if ((item as? CategoryEntity)?.id == current.id) FontWeight.Bold else null)
                }
                // Cancel ignores enabled, so the list can still be dismissed when rows are
                // disabled.
                TextButton({ onDismiss() }) { Text(Strings.tr("Cancel")) }
            }
        }
}

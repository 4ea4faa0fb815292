/*
 * Adds one lazy-list item holding a two-button row that switches between the expense and income
 * types, each button showing its count. The selection lives in the caller's selectedType state:
 * the row reads it on every composition and writes it on tap. A tap also clears
 * pendingCategoryName.
 */
package app.ledger.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ledger.components.TypeToggleLabel
import app.language.Strings
import app.theme.AppTheme
import app.theme.*

internal fun LazyListScope.TypeToggle(
    expenseCount: Int,
    incomeCount: Int,
    selectedType: MutableState<String>,
    pendingCategoryName: MutableState<String?>
) {
    item {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The first element of each triple is the exact string stored in selectedType and
            // compared against it, so any other value leaves both buttons unselected.
            listOf(
                Triple("EXPENSE", Strings.get("Expense"), expenseCount),
                Triple("INCOME", Strings.get("Income"), incomeCount)
            ).forEach { (type, label, count) ->
                val selected = selectedType.value == type
                // pendingCategoryName is reset to null on every tap, including a tap on the button
                // that is already selected. weight(1f) on both buttons gives each an equal half of
                // the row, less the 8 dp gap.
                Surface(
                    onClick = {
                        selectedType.value = type
                        pendingCategoryName.value = null
                    },
                    modifier = Modifier.weight(1.0f),
                    shape = RoundedCornerShape(12.dp),
                    color = if (selected) AppTheme.getPrimaryColor() else AppTheme.getSurfaceColor(),
                    border = BorderStroke(
                        1.dp,
                        if (selected) AppTheme.getAccentColor() else AppTheme.getOutlineColor()
                    )
                ) {
                    TypeToggleLabel(selected, label, count)
                }
            }
        }
    }
}

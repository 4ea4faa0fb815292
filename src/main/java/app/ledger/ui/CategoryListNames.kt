package app.ledger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.language.Strings
import app.ledger.components.TypeToggleLabel
import app.raltezo.ui.uncheckedCast

// The categories list's pieces (CategorySectionItem, BudgetListContent) that no file holds.

/** The "Categories" section's body: while several rows are being picked, how many are. */
class CategoryListContent(
    private val selectedIds: Set<String>, private val multiSelect: Boolean, private val s1: MutableState<*>, private val s2: MutableState<*>,
    private val s3: MutableState<*>, private val s4: MutableState<*>, private val s5: MutableState<*>, private val s6: MutableState<*>,
    private val s7: MutableState<*>, private val s8: MutableState<*>,
) : (Any?, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: androidx.compose.runtime.Composer, changed: Int) {
        val body: @Composable () -> Unit = { if (multiSelect) Text(Strings.localizedFormat("%s selected", selectedIds.size)) }
        uncheckedCast<(androidx.compose.runtime.Composer, Int) -> Unit>(body)(composer, 0)
    }
}

/** The list's banner (kind 2) and its empty placeholder (kind 3). */
@Composable
fun ListSectionItem(first: MutableState<*>, second: MutableState<*>, kind: Int) {
    if (kind == 3) Text(Strings.localized("No categories yet"), Modifier.padding(16.dp))
    else first.value?.toString()?.takeIf { it.isNotBlank() }?.let { Text(it, Modifier.padding(16.dp)) }
}

/** The Expense/Income toggle row with each type's count, as TypeToggle adds it: a tap selects the type ([selectedType]) and empties the rows picked so far ([selection]). */
@Composable
fun TypeToggleItem(expenseCount: Int, incomeCount: Int, selectedType: MutableState<*>, selection: MutableState<*>) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for ((type, label, count) in listOf(Triple("EXPENSE", "Expense", expenseCount), Triple("INCOME", "Income", incomeCount))) {
            Surface(onClick = { uncheckedCast<MutableState<Any?>>(selectedType).value = type; uncheckedCast<MutableState<Any?>>(selection).value = emptySet<String>() }, modifier = Modifier.weight(1f)) {
                TypeToggleLabel(selectedType.value == type, Strings.get(label), count)
            }
        }
    }
}

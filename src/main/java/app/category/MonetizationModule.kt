package app.category

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ledger.model.CategoryEntity
import app.raltezo.ui.uncheckedCast

/**
 * The budget form's scope picker (BudgetFormContent): [label] over the chosen category's name ([allLabel] when none
 * is chosen); a tap runs [onClick] (the form's category list).
 */
@Suppress("UNUSED_PARAMETER")
fun TaskCard(
    label: String, selectedId: String?, categories: List<*>, allLabel: String, unused1: Any?, unused2: Any?,
    onClick: Function0<*>, composer: Composer, changed: Int,
) {
    val name = categories.filterIsInstance<CategoryEntity>().firstOrNull { it.id == selectedId }?.name ?: allLabel
    val card: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 8.dp)) {
            Text(label, fontSize = 12.sp)
            Text(name)
        }
    }
    uncheckedCast<(Composer, Int) -> Unit>(card)(composer, 0)
}

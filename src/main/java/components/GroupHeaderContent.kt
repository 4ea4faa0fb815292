package components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A month group's header in the records list (LedgerListContent2): the month and its number of rows. */
class GroupHeaderContent(private val items: List<*>, private val currency: String, private val monthYear: String, private val expanded: Boolean) :
    @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        Text("$monthYear (${items.size})", Modifier.padding(horizontal = 16.dp, vertical = 8.dp), fontWeight = FontWeight.SemiBold)
    }
}

package app.ledger.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A group's header in the accounts list (LedgerListContent): the group's name. */
class GroupHeaderItem(private val kind: Int, private val name: String) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        Text(name, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), fontWeight = FontWeight.SemiBold)
    }
}

/** A row's content type in that list: the row's class, so rows of one kind reuse each other's layout. */
class IndexedContentTypeLambda(private val kind: Int, private val rows: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = rows[index]?.javaClass?.name
}

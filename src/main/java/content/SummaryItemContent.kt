package content

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import state.ScreenState

/** The records list's summary item (LedgerListContent2): the total it is handed. */
class SummaryItemContent(private val kind: Int, private val resources: ScreenState, private val total: State<Any?>) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        Text(total.value?.toString().orEmpty(), Modifier.padding(horizontal = 16.dp))
    }
}

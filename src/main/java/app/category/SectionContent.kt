package app.category

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.raltezo.ui.uncheckedCast

/** The person ledger's "Records" card body (DebtRecordsSection, kind 17): one line per record in [records]. */
class SectionContent(val kind: Int, val records: MutableState<*>) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val lines: @Composable () -> Unit = { (records.value as? List<*>)?.forEach { Text(it.toString()) } }
        uncheckedCast<(Composer, Int) -> Unit>(lines)(composer, 0)
    }
}

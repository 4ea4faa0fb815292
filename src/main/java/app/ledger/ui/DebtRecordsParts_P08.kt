package app.ledger.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.language.Strings
import app.raltezo.ui.uncheckedCast

/**
 * The person ledger's "Debts" card body (DebtRecordsSection, kind 4): [shown] says whether the search field below the card
 * is open ([filter] is its text); the card shows Close while it is, Search while not (the card's click toggles it).
 */
class StateContent(val shown: MutableState<*>, val filter: MutableState<*>, val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val icon: @Composable () -> Unit = {
            if (shown.value == true) Icon(Icons.Filled.Close, Strings.translate("Close")) else Icon(Icons.Filled.Search, Strings.translate("Search"))
        }
        uncheckedCast<(Composer, Int) -> Unit>(icon)(composer, 0)
    }
}

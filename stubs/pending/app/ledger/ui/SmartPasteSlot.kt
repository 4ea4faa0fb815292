// Build placeholder while app/ledger/ui/SmartPasteSlot.kt is listed; see tools/live-sources.sh.
// The app's own app.ledger.ui.SmartPasteSlot (src/main/java/app/ledger/ui/SmartPasteSlot.kt) does not compile
// yet (its quiet-hours group and paste card need ComposeStates, ColorTheme and view-model members still
// missing). RalteZoApp opens its smart paste sheet (mode 2) from the drawer; this file has the same class
// name and constructor, as the plain lowered function type, and the sheet shows only its title.
// Linked in only while that path is listed in tools/not-compiling.txt.
package app.ledger.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ledger.actions.MainViewModel
import app.raltezo.ui.uncheckedCast

class SmartPasteSlot(
    val mode: Int,
    val state: MutableState<Any?>,
    val settings: State<*>,
    val viewModel: MainViewModel,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(p1: ColumnScope, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Text("Smart paste", Modifier.padding(20.dp)) }
        uncheckedCast<(Composer, Int) -> Unit>(content)(composer, 0)
    }
}

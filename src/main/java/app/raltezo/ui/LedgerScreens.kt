/*
 * Writes a composable out by hand. BudgetScreen opens a restart group, draws a clickable column
 * with two texts and registers BudgetScreenContent so the runtime can rerun this entry alone.
 */
package app.raltezo.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ledger.actions.MainViewModel

/** Written from its restart lambda BudgetScreenContent, the only file that names it. */
object LedgerScreens {
    /** A budget entry: [title] over [subtitle], tapped for [onClick] while [enabled]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun BudgetScreen(vm: MainViewModel, title: String, enabled: Boolean, subtitle: String, onClick: () -> Unit, composer: Composer, changed: Int) {
        // The fixed key identifies this group to the runtime; it must be matched by the
        // endRestartGroup below.
        val c = composer.startRestartGroup(-1203521977)
        (body(title, enabled, subtitle, onClick) as (Composer, Int) -> Unit)(c, 0)
        // endRestartGroup returns null when nothing inside read state, and then no restart lambda
        // is registered.
        c.endRestartGroup()?.updateScope(BudgetScreenContent(vm, title, enabled, subtitle, onClick, changed, 0) as (Composer, Int) -> Unit)
    }

    /**
     * Returned as a composable lambda so the caller can cast it to (Composer, Int) -> Unit,
     * Compose's form with the composer and changed mask added.
     */
    private fun body(title: String, enabled: Boolean, subtitle: String, onClick: () -> Unit): @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(16.dp)) {
            Text(title)
            Text(subtitle)
        }
    }
}

package app.ledger.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.finance.DueItem
import app.finance.DueKind
import app.language.Strings
import app.raltezo.ui.uncheckedCast

// The home content hub's pieces (app/ui/screens/ContentLambda.kt) under the names it calls them by.

/** Kind 3's first header action: DashboardActionHandler's numbered view-model actions (7 flips hideBalances). */
typealias ActionLambda = DashboardActionHandler

/** Kind 1's two debt cards: SummaryContent (kind 0 to receive, 1 to pay). */
typealias CardContentLambda = SummaryContent

/** The due rows' badge and date line, as the reminders screen shows them. */
object DueItemFormatting {
    @JvmStatic fun categoryDisplay(kind: DueKind): Pair<String, String> = getCategoryStyle(kind)
    @JvmStatic fun dueLabel(item: DueItem): String = formatDueLabel(item)
}

/** The header's share action icon. */
object HeaderIcons {
    private val share: @Composable () -> Unit = { Icon(Icons.Filled.Share, contentDescription = null) }
    @JvmField val trailingIcon: Function2<Composer, Int, Any?> = uncheckedCast(share)
}

/**
 * Icon content of the header actions. Kind 2 is the hide-amounts toggle: the Visibility icon with "Show amounts" while
 * [flag] (amounts masked), VisibilityOff with "Hide amounts" otherwise.
 */
class IconLambda(val kind: Int, val flag: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (kind != 2) throw IllegalArgumentException("IconLambda kind $kind")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val icon = if (flag) ub.a_2.w() else qe.b_2.C()
            val label = Strings.localize(if (flag) "Show amounts" else "Hide amounts")
            z0.w3_2.b(icon, label, null, 0L, composer, 0, 8)
        } else composer.skipToGroupEnd()
    }
}

/** R8's lambda group over one state. Kind 28 is rememberScrollableState's consumer: the current delta function in [state]. */
class StateLambda(val kind: Int, val state: State<*>) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        28 -> (state.value as (Any?) -> Any?).invoke(arg)
        else -> throw IllegalArgumentException("StateLambda kind $kind")
    }
}

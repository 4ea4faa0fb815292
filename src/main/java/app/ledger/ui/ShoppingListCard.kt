package app.ledger.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import app.ledger.model.ShoppingListEntity
import app.raltezo.ui.uncheckedCast
import app.theme.AppTheme

/** The amount style of the shopping-list card (CleanItemCardLambda) and the home's due rows (HomeScreenSections kind 0), and its "Logged" badge text colour (the green accent). */
val AppTheme.numberStyle: TextStyle get() = numericStyle
fun AppTheme.badgeText(composer: Composer): Long = AppTheme.accent(composer)

/** The list card's menu button: puts [target] (the list) into [menuState], which opens that list's menu. */
@Suppress("UNCHECKED_CAST")
class ItemActionLambda(val target: Any?, val menuState: MutableState<*>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        (menuState as MutableState<Any?>).value = target
        return Unit
    }
}

/** The progress bar's value: [value] (the list card's ticked fraction). */
class FloatValueLambda(val kind: Int, val value: Float) : () -> Any? {
    override fun invoke(): Any? = value
}

/** The list summary card's bar value: [value] (BudgetSummaryContent, kind 1). */
class ConstantProgress(val kind: Int, val value: Float) : () -> Any? {
    override fun invoke(): Any? = value
}

/** The list summary card's bar draws no stop indicator (kind 4). */
class DrawLambdas(val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = Unit
}

/** A list card's click (AccountListItem): the list's id goes into [selected], which opens that list. */
@Suppress("UNCHECKED_CAST")
class SelectListAction(val list: ShoppingListEntity, val selected: MutableState<*>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        (selected as MutableState<Any?>).value = list.id
        return Unit
    }
}

/** The list card's progress bar draws no stop indicator. */
object SharedLambdas {
    @JvmField val indicatorCallback: (Any?) -> Any? = { Unit }
}

/** The list card's menu button content (ComposableLambdas.iconButtonContent): the "more" icon. */
internal val moreIcon: @Composable () -> Unit = { Icon(Icons.Filled.MoreVert, null) }

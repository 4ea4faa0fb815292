package app.ledger.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.language.Strings
import app.raltezo.ui.uncheckedCast

/**
 * The composable slot contents (labels) the lowered ledger screens pass by name, each a `(Composer, Int)` lambda as
 * the R8 bridges take them; the texts are translated when drawn.
 */
object LedgerComposables {
    /** The PIN field's label in the PIN set-up group (LimitAndUnitFields variant 1). */
    @JvmField
    val pinFieldLabel: Function2<Composer, Int, Any?> = label("PIN")

    /** The label of the field that repeats the PIN. */
    @JvmField
    val confirmPinFieldLabel: Function2<Composer, Int, Any?> = label("Confirm PIN")

    // The shared content hub's slots (ScreenContentLambda); the texts follow the screens' own wording.
    val planChecklistButtonContent: @Composable RowScope.() -> Unit = { Text(Strings.translate("New list")) }
    val addChecklistItemButtonContent: @Composable RowScope.() -> Unit = { Text(Strings.translate("Add item")) }
    val addPlannedBillButtonContent: @Composable RowScope.() -> Unit = { Text(Strings.translate("Add planned payment")) }
    val headerActionContent: @Composable RowScope.() -> Unit = { Text(Strings.translate("Add")) }
    val outlinedActionContent: @Composable RowScope.() -> Unit = { ButtonContentLambda(21).invoke(this) }
    val headerIconContent: @Composable () -> Unit = { Icon(Icons.Filled.Add, Strings.translate("Add")) }
    val entryFieldLabel: @Composable () -> Unit = { Text(Strings.translate("Item name")) }
    val entryFieldPlaceholder: @Composable () -> Unit = { Text(Strings.translate("Add item")) }
    val queryFieldPlaceholder: @Composable () -> Unit = { Text(Strings.translate("Search categories")) }
    val queryFieldLeadingIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, null) }
    val listFilterPlaceholder: @Composable () -> Unit = { Text(Strings.translate("Search")) }
    val listFilterLeadingIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, null) }

    /** The amount field's placeholder (TransactionAmountContent). */
    @JvmField
    val amountPlaceholder: Function2<Composer, Int, Any?> = label("0")

    private fun label(text: String): Function2<Composer, Int, Any?> {
        val content: @Composable () -> Unit = { Text(Strings.translate(text)) }
        return uncheckedCast(content)
    }
}

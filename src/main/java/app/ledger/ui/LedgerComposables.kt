package app.ledger.ui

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

    private fun label(text: String): Function2<Composer, Int, Any?> {
        val content: @Composable () -> Unit = { Text(Strings.translate(text)) }
        return uncheckedCast(content)
    }
}

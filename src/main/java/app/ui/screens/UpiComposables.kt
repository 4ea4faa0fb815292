package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import app.language.Strings
import app.raltezo.ui.uncheckedCast

/** The UPI ID field's label and placeholder (the ask-to-pay sheet, app/layout/ComposeLambda.kt kind 11). */
object UpiComposables {
    val upiIdLabel: Function2<Composer, Int, Any?> = uncheckedCast(@Composable { Text(Strings.translate("Your UPI ID")) })
    val upiIdPlaceholder: Function2<Composer, Int, Any?> = uncheckedCast(@Composable { Text("name@bank") })
}

/** A tab's label (the debts screen's Active/Closed tabs, ComposeLambda kind 22): [label], bold when [selected]. */
class TabLabelContent(private val selected: Boolean, private val label: String, @Suppress("UNUSED_PARAMETER") kind: Int) :
    Function2<Composer, Int, Any?> {
    override fun invoke(composer: Composer, changed: Int): Any? {
        val text: @Composable () -> Unit = { Text(label, fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal) }
        uncheckedCast<(Composer, Int) -> Unit>(text)(composer, 0)
        return Unit
    }
}

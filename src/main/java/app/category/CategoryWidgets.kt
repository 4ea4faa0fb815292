package app.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.ledger.ui.components.Pill
import app.raltezo.ui.uncheckedCast

/** The shared small widgets the lowered category and transaction contents call as `CategoryWidgets.X`. */
object CategoryWidgets {
    /**
     * A badge chip: [text] on [container] in [content] (packed colours), drawn as the records rows' pill. The modifier
     * and the second slot are always left to their defaults by the callers.
     */
    @JvmStatic
    fun infoChip(text: String, container: Long, content: Long, modifier: Any?, other: Any?, composer: Composer, changed: Int, defaults: Int) {
        val chip: @Composable () -> Unit = { Pill(text, Color(container.toULong()), Color(content.toULong())) }
        uncheckedCast<(Composer, Int) -> Unit>(chip).invoke(composer, 0)
    }

    /** The pay dialog's field labels (app/category/RecordDialogContent.kt): recipient's payment id and the amount. */
    @JvmField val recipientLabel: androidx.compose.runtime.internal.ComposableLambda = labelOf("Recipient UPI ID")
    @JvmField val recipientPlaceholder: androidx.compose.runtime.internal.ComposableLambda = labelOf("name@bank")
    @JvmField val amountLabel: androidx.compose.runtime.internal.ComposableLambda = labelOf("Amount")

    private fun labelOf(text: String) =
        androidx.compose.runtime.internal.composableLambdaInstance(text.hashCode(), false, uncheckedCast<Function2<Composer, Int, Unit>>(
            @Composable { androidx.compose.material3.Text(app.language.Strings.localize(text)) }))
}

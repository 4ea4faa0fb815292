package p1

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ledger.actions.SharedPaymentPreview
import app.raltezo.ui.uncheckedCast

/**
 * R8's composable lambda group `p1.a_2(kind, capture)`. Kind 10 is the shared payment dialog's text in the root shell
 * (app/voice/ComposeContent.kt): the shared text awaiting import.
 */
class a_2(private val kind: Int, private val capture: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = { Text((capture as SharedPaymentPreview).text) }
        uncheckedCast<(Composer, Int) -> Unit>(content)(composer as Composer, changed as Int)
        return Unit
    }
}

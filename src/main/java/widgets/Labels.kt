package widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.raltezo.ui.uncheckedCast

/** A form field's label slot: the label's text as the field shows it. Called from lowered code with its composer. */
object Labels {
    @JvmStatic
    fun label(text: String?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Text(text.orEmpty()) }
        uncheckedCast<(Composer, Int) -> Unit>(content)(composer, changed)
    }
}

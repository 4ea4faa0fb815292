package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.raltezo.ui.uncheckedCast

/** Kind 3: the quick-add amount field's supporting text, the hint ([text]) for the suggested amount [value]. */
class w1_2(private val kind: Int, private val value: Long, private val text: String) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, changed: Int): Any? {
        val hint: @Composable () -> Unit = { Text(text) }
        uncheckedCast<(Composer, Int) -> Unit>(hint)(composer, 0)
        return Unit
    }
}

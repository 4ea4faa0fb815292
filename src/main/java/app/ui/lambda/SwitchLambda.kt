package app.ui.lambda

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.raltezo.ui.uncheckedCast
import app.theme.AppTheme
import app.update.InstallEvent

/**
 * Composable content chosen by [kind], invoked with (composer, changed). The one kind callers use is 17 (the update
 * dialog's failure card): the failed install's message.
 */
class SwitchLambda(@JvmField val kind: Int, @JvmField val value: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val failure = value as InstallEvent.Failed
        val content: @Composable () -> Unit = { Text(failure.message, Modifier.padding(10.dp), AppTheme.primaryColor, fontSize = 12.sp) }
        uncheckedCast<(Composer, Int) -> Unit>(content)(composer as Composer, 0)
        return Unit
    }
}

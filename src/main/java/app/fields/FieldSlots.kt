package app.fields

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.language.Strings

/** Label and placeholder of the shared content hub's plain text field (ScreenContentLambda's last variant). */
object FieldSlots {
    val label: @Composable () -> Unit = { Text(Strings.translate("Name")) }
    val placeholder: @Composable () -> Unit = { Text(Strings.translate("Type here")) }
}

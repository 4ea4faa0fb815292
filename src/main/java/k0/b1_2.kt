package k0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.language.Strings
import app.raltezo.ui.uncheckedCast
import app.theme.mutedTextColor

/**
 * R8 group of list-item contents over two values. Kind 4, the grouped accounts list's footer (GroupListContent):
 * the user's own account groups (the names in state [a]) and "Import", which runs [b] (the file picker).
 */
class b1_2(private val kind: Int, private val a: Any?, private val b: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Kind 18, the spending tab's daily heatmap card over its sources [a] and formatter [b]: ComposeContentLambda 18.
        if (kind == 18) return app.ui.screens.ComposeContentLambda(18, a, b).invoke(scope, composer, changed)
        val footer: @Composable () -> Unit = {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                for (group in uncheckedCast<State<List<*>>>(a).value) {
                    Text(group.toString(), color = mutedTextColor(), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                }
                OutlinedButton(onClick = { uncheckedCast<() -> Any?>(b)() }) { Text(Strings.localize("Import")) }
            }
        }
        uncheckedCast<(Composer, Int) -> Unit>(footer)(composer as Composer, 0)
        return Unit
    }
}

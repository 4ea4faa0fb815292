package a1

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.language.Strings
import app.raltezo.ui.uncheckedCast

/**
 * R8's composable-lambda group `a1.v1_2(kind, action)` over a header's RowScope. Kind 4 (the important dates header,
 * ComposeContentLambda kind 5) and kind 1 (the split-group expense list's header, ExpenseListContent): an add button
 * running [action].
 */
class v1_2(private val kind: Int, private val action: Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = when (kind) {
            1, 4 -> ({ IconButton(onClick = { uncheckedCast<() -> Any?>(action)() }) { Icon(Icons.Filled.Add, Strings.translate("Add")) } })
            else -> error("a1.v1_2 kind $kind")
        }
        uncheckedCast<(Composer, Int) -> Unit>(body)(composer as Composer, 0)
        return Unit
    }
}

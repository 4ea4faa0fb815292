package dc

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight
import app.language.Strings
import app.raltezo.ui.uncheckedCast

/**
 * R8's composable-lambda group `dc.g_2(kind, capture)` over a card's ColumnScope. Kind 3 (ComposeContentLambda kind 4,
 * a clickable card) shows the card state's current value; kind 15 (app/ui/screens/AccountLoadCoroutine.kt) is
 * detectDragGestures' onDragStart wrapper over (down, slop change, overshoot). Kind 5 (the split-group expense list's tabs, ExpenseListContent):
 * the tabs, the chosen one ([capture]'s index) bold.
 */
class g_2(private val kind: Int, private val capture: Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        if (kind == 15) {
            // detectDragGestures' onDragStart wrapper: the start goes to [capture] at the change that passed the slop.
            @Suppress("UNCHECKED_CAST")
            (capture as (Any?) -> Any?)((composer as androidx.compose.ui.input.pointer.PointerInputChange).position)
            return Unit
        }
        val body: @Composable () -> Unit = when (kind) {
            3 -> ({ Text((capture as State<*>).value.toString()) })
            5 -> ({
                val tab = capture as MutableIntState
                Row {
                    listOf("Expenses", "Groups", "Balances").forEachIndexed { index, label ->
                        TextButton({ tab.intValue = index }) {
                            Text(Strings.translate(label), fontWeight = if (tab.intValue == index) FontWeight.Bold else FontWeight.Normal)
                        }
                    }
                }
            })
            else -> error("dc.g_2 kind $kind")
        }
        uncheckedCast<(Composer, Int) -> Unit>(body)(composer as Composer, 0)
        return Unit
    }
}

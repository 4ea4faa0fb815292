package measure

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId

/** `Modifier.layoutId(id)` under an invented name. */
object LayoutIds {
    @JvmStatic
    fun layoutId(modifier: Modifier, id: Any): Modifier = modifier.layoutId(id)
}

package c0

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * R8 lambda group of tap callbacks; kind 1 (app/category/PointerTapHandler.java): the tapped one of the keys, across
 * the width, goes into scope, then onTap runs.
 */
class x_2(
    private val pointerScope: PointerInputScope, private val flags: Int, private val keys: List<*>,
    private val onTap: () -> Any?, private val scope: MutableIntState, private val kind: Int,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        if (keys.isEmpty() || pointerScope.size.width == 0) return
        scope.intValue = (offset.x * keys.size / pointerScope.size.width).toInt().coerceIn(0, keys.size - 1)
        onTap()
    }
}

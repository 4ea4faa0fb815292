package i0

import androidx.compose.foundation.selection.selectable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** Bridge for foundation's `SelectableKt`: `b` = `Modifier.selectable(selected, role = role, onClick = onClick)` (R8 dropped `enabled`). */
object c_2 {
    @JvmStatic
    fun b(modifier: Modifier, selected: Boolean, role: Role?, onClick: () -> Any?): Modifier =
        modifier.selectable(selected, role = role, onClick = { onClick() })
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package textfield

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutResult

/**
 * foundation's legacy text-field pieces under the names androidx/activity/compose/b_2.kt gives them: LegacyTextFieldState
 * (`layoutProxy()` its layoutResult, internal TextLayoutResultProxy, seen by its `result`, the TextLayoutResult), KeyboardActionScope, and the cursor's
 * DefaultCursorThickness (2 dp) as `CursorMetrics.thickness`.
 */
typealias FieldState = LegacyTextFieldState
typealias ActionScope = KeyboardActionScope

fun LegacyTextFieldState.layoutProxy(): LayoutProxy? = layoutResult?.let { LayoutProxy(it.value) }
class LayoutProxy(@JvmField val result: TextLayoutResult)
fun TextLayoutResult.cursorRect(offset: Int): Rect = getCursorRect(offset)

object CursorMetrics {
    @JvmField val thickness: Float = androidx.compose.foundation.text.DefaultCursorThickness.value
}

package m2

import androidx.compose.ui.geometry.Rect

/**
 * R8's lambda group `d_2(kind, a, b)`, as app/ui/SuspendTask.kt (kind 6) receives it: the bounds a child asks to
 * bring into view, [a] (null: none given).
 */
class d_2(val kind: Int, val a: Any?, val b: Any?) : () -> Any? {
    override fun invoke(): Any? = a as Rect?
}

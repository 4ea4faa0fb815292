package f2

import androidx.compose.ui.graphics.vector.PathNode

/**
 * ui-graphics' path nodes under R8's names, as the lowered icon builders add them: `o_2` MoveTo, `v_2` RelativeLineTo,
 * `m_2` HorizontalTo, `k_2.c` Close.
 */
typealias o_2 = PathNode.MoveTo
typealias v_2 = PathNode.RelativeLineTo
typealias m_2 = PathNode.HorizontalTo

object k_2 {
    @JvmField
    val c: PathNode = PathNode.Close
}

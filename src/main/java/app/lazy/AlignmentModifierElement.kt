package app.lazy

import app.coroutine.Controller
import app.node.ScheduleEntry

/**
 * Modifier element whose [AspectRatioNode] gets a ratio of 1 and the given [alignment].
 */
internal class AlignmentModifierElement(
  val alignment: Controller?,
) : ScheduleEntry<AspectRatioNode>() {
  override fun create(): AspectRatioNode {
    val node = AspectRatioNode()
    node.ratio = 1f
    node.alignment = alignment
    return node
  }

  /**
   * Sets the ratio again as well as the alignment, so a reused node ends up the same as one made
   * by create().
   */
  override fun update(node: AspectRatioNode) {
    node.ratio = 1f
    node.alignment = alignment
  }

  /**
   * Only the alignment is compared, because the ratio is always 1.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is AlignmentModifierElement) {
      return false
    }
    return alignment == other.alignment
  }

  /** Provides a hash consistent with [equals]. */
  override fun hashCode(): Int =
    (alignment?.hashCode() ?: 0) * 961 + 1f.hashCode()
}

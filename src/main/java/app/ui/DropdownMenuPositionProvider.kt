/*
 * Chooses where a popup goes relative to its anchor. It tries a fixed list of horizontal rules,
 * then a list of vertical rules, and takes the first candidate that stays inside the window,
 * falling back to the last rule when none fits. The rules are built once in init from the content
 * offset and a vertical margin, both rounded to whole pixels with the given density. The chosen x
 * and y are packed into one Long, reported with the popup size to onPositionCalculated, and
 * returned. Equality and hashing use the content offset, density, margin and callback.
 */
package app.ui

import app.hash.HashCombiner
import app.layout.function.VerticalMargin
import app.popup.PopupPlacement
import app.rect.IntRectFactory
import app.ledger.ui.SettingsLambda
import app.ui.brush.Alignments
import app.ui.brush.ModifierFactory
import app.unit.OffsetFormatter
import app.unit.PixelBounds
import app.unit.PixelDensity
import app.unit.WritingDirection
import app.unit.*

class DropdownMenuPositionProvider(
    @JvmField val contentOffset: Long,
    @JvmField val density: PixelDensity,
    @JvmField val onPositionCalculated: SettingsLambda
) : PopupPlacement {
    // Margin in pixels that each vertical candidate except the last must keep from the top and
    // bottom window edges. It is also given to the two edge positioners.
    @JvmField val verticalMargin: Int
    @JvmField val topAlignment: HorizontalPositioner
    @JvmField val bottomAlignment: HorizontalPositioner
    @JvmField val startAlignment: HorizontalEdgePositioner
    @JvmField val endAlignment: HorizontalEdgePositioner
    @JvmField val centerVertical: VerticalPositioner
    @JvmField val flippedVertical: VerticalPositioner
    @JvmField val bottomVertical: VerticalPositioner
    @JvmField val startVertical: VerticalEdgePositioner
    @JvmField val endVertical: VerticalEdgePositioner

    init {
        val verticalMarginInPx = density.roundToPx(VerticalMargin.value)
        this.verticalMargin = verticalMarginInPx
        // x of the content offset lives in the high 32 bits, y in the low 32 bits
        val horizontalOffset = density.roundToPx(Float.fromBits((contentOffset shr 32).toInt()))
        this.topAlignment = HorizontalPositioner(Alignments.start, Alignments.start, horizontalOffset)
        this.bottomAlignment = HorizontalPositioner(Alignments.end, Alignments.end, horizontalOffset)
        this.startAlignment = HorizontalEdgePositioner(ModifierFactory.windowStart)
        this.endAlignment = HorizontalEdgePositioner(ModifierFactory.windowEnd)
        // The y part of the offset comes from the low 32 bits and is shared by the three vertical
        // positioners built from it.
        val verticalOffset = density.roundToPx(Float.fromBits((contentOffset and 0xffffffffL).toInt()))
        this.centerVertical = VerticalPositioner(Alignments.top, Alignments.bottom, verticalOffset)
        this.flippedVertical = VerticalPositioner(Alignments.bottom, Alignments.top, verticalOffset)
        this.bottomVertical = VerticalPositioner(Alignments.centerVertically, Alignments.top, verticalOffset)
        this.startVertical = VerticalEdgePositioner(Alignments.top, this.verticalMargin)
        this.endVertical = VerticalEdgePositioner(Alignments.bottom, this.verticalMargin)
    }

    override fun calculatePosition(
        anchorBounds: PixelBounds,
        windowSize: Long,
        layoutDirection: WritingDirection,
        popupContentSize: Long
    ): Long {
        // The x of anchorBounds.position() is compared with half the window width to choose the
        // third horizontal candidate. Example: window width 1000 and anchor x 300 give 300 < 500,
        // so startAlignment is tried last.
        val xCenter = (anchorBounds.position() shr 32).toInt()
        val windowWidth = (windowSize shr 32).toInt()
        val horizontalAlignments = listOf<HorizontalPositionRule>(
            this.topAlignment,
            this.bottomAlignment,
            if (xCenter < windowWidth / 2) this.startAlignment else this.endAlignment
        )
        var horizontalPlacement = 0
        var horizontalPlacementIndex = 0
        // A candidate is kept only if it starts at or after 0 and its right edge stays within the
        // window width. Example: a popup 400 wide placed at 700 ends at 1100, beyond a width of
        // 1000, so the next rule is tried.
        while (horizontalPlacementIndex < horizontalAlignments.size) {
            val horizontalAlignment = horizontalAlignments[horizontalPlacementIndex]
            val popupWidth = (popupContentSize shr 32).toInt()
            horizontalPlacement = horizontalAlignment.calculate(anchorBounds, windowSize, popupWidth, layoutDirection)
            // The last candidate is taken even if it does not fit
            if (horizontalPlacementIndex == horizontalAlignments.lastIndex ||
                horizontalPlacement >= 0 && popupWidth + horizontalPlacement <= windowWidth
            ) {
                break
            }
            horizontalPlacementIndex++
        }

        // The vertical pass mirrors the horizontal one. It uses the anchor's y and the window
        // height to choose between the top and bottom edge rules as the last candidate.
        val yCenter = (anchorBounds.position() and 0xffffffffL).toInt()
        val windowHeight = (windowSize and 0xffffffffL).toInt()
        val verticalAlignments = listOf<VerticalPositionRule>(
            this.centerVertical,
            this.flippedVertical,
            this.bottomVertical,
            if (yCenter < windowHeight / 2) this.startVertical else this.endVertical
        )
        var verticalPlacement = 0
        var verticalAlignmentIndex = 0
        while (verticalAlignmentIndex < verticalAlignments.size) {
            val verticalRule = verticalAlignments[verticalAlignmentIndex]
            val popupHeight = (popupContentSize and 0xffffffffL).toInt()
            val candidate = verticalRule.calculate(anchorBounds, windowSize, popupHeight)
            // A non-final candidate must lie between the margin and the window height minus the
            // margin. Example: with margin 48, height 800 and popup height 300, a candidate at 500
            // ends at 800, beyond 752, so it is skipped. The last rule's candidate is used even
            // when it breaks this limit.
            if (verticalAlignmentIndex != verticalAlignments.lastIndex) {
                val margin = this.verticalMargin
                if (candidate < margin || popupHeight + candidate > windowHeight - margin) {
                    verticalAlignmentIndex++
                    continue
                }
            }
            verticalPlacement = candidate
            break
        }

        // X goes in the high 32 bits. Y is masked so that a negative y does not sign-extend into
        // the x half.
        val offset = (horizontalPlacement.toLong() shl 32) or (verticalPlacement.toLong() and 0xffffffffL)
        // The callback runs before the return, with the anchor bounds and a rect built from the
        // chosen offset and the popup's size.
        this.onPositionCalculated.invoke(anchorBounds, IntRectFactory.create(offset, popupContentSize))
        return offset
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropdownMenuPositionProvider) return false
        return this.contentOffset == other.contentOffset &&
            this.density == other.density &&
            this.verticalMargin == other.verticalMargin &&
            this.onPositionCalculated == other.onPositionCalculated
    }

    // Combines the same four fields that equals compares, so providers that are equal under equals
    // get the same hash.
    override fun hashCode(): Int {
        var hash = this.contentOffset.hashCode() * 31
        hash = (this.density.hashCode() + hash) * 31
        hash = HashCombiner.combine(this.verticalMargin, hash, 31)
        return this.onPositionCalculated.hashCode() + hash
    }

    override fun toString(): String {
        // The packed offset is formatted through OffsetFormatter rather than printed as a raw
        // Long.
        return "DropdownMenuPositionProvider(" +
            "contentOffset=" + OffsetFormatter.format(this.contentOffset) + ", " +
            "density=" + this.density + ", " +
            "verticalMargin=" + this.verticalMargin + ", " +
            "onPositionCalculated=" + this.onPositionCalculated + ")"
    }
}

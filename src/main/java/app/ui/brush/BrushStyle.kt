/*
 * Pairs a brush value with an alpha and exposes both through BrushStyleSource, reporting an
 * unspecified default size.
 */
package app.ui.brush

import app.BrushValue
import app.BrushValueType
import app.ColorValues

data class BrushStyle(
    val value: BrushValue,
    override val alpha: Float
) : BrushStyleSource {
    override val brushValue: BrushValueType
        get() = value

    override val defaultSize: Long
        get() = ColorValues.unspecified
}

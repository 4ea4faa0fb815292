package app

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush

/**
 * R8's names in its copy of ui-text's brush foreground style (app/ui/brush/BrushStyle.kt): `BrushValue`
 * ShaderBrush, `BrushValueType` Brush, `ColorValues.unspecified` Color.Unspecified's packed value.
 */
typealias BrushValue = ShaderBrush
typealias BrushValueType = Brush

object ColorValues {
    @JvmField
    val unspecified: Long = Color.Unspecified.value.toLong()
}

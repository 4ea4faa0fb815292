@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.brush

import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion

/**
 * R8's names for Compose text style types in R8's copies of the text savers
 * (app/decode/ValueDecoder.kt). `BrushBreak` (LineBreak) and `BrushMotionKind` (TextMotion.Linearity)
 * are R8's boxes of those value classes, whose packed value is `value`; `BrushSize(mask)` builds a
 * TextDecoration and `BrushMotion(linearity, subpixel)` a TextMotion.
 */
typealias BrushAlign = TextAlign
typealias BrushDirection = TextDirection
typealias BrushIndent = TextIndent
typealias BrushLineStyle = LineHeightStyle
typealias BrushHyphens = Hyphens
typealias BrushMotion = TextMotion
typealias BrushShift = BaselineShift
typealias BrushTransform = TextGeometricTransform
typealias BrushDecoration = TextDecoration

class BrushBreak(val value: Int)
class BrushMotionKind(val value: Int)

fun BrushSize(mask: Int): TextDecoration = TextDecoration(mask)
fun BrushMotion(linearity: Int, subpixelTextPositioning: Boolean): TextMotion =
    TextMotion(TextMotion.Linearity(linearity), subpixelTextPositioning)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package e2

import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * ui-graphics' BitmapPainter under R8's name `a_2`: `a_2(image, srcSize)` its constructor with the source offset left at
 * zero (size as IntSize's packed Long), `g` its filterQuality (FilterQuality's Int value).
 */
typealias a_2 = BitmapPainter

fun a_2(image: ImageBitmap, srcSize: Long): BitmapPainter =
    BitmapPainter(image, IntOffset.Zero, IntSize((srcSize shr 32).toInt(), srcSize.toInt()))

var BitmapPainter.g: Int
    get() = filterQuality.value
    set(value) {
        filterQuality = FilterQuality(value)
    }

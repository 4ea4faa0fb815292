/*
 * Applies the draw style held in p to a TextPaint each time the text's draw state is updated. A
 * g_2 value switches the paint to fill. An h_2 value switches it to stroke and copies width from
 * a, miter from b, join from d and cap from c. Any other value of p leaves the paint as it is.
 */
@file:Suppress("NO_ELSE_IN_WHEN")
package n3

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import b2.e
import b2.g_2
import b2.h_2
import b2.*

class a_2(val p: e) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(textPaint: TextPaint?) {
        if (textPaint == null) return
        when (val drawStyle = p) {
            g_2 -> textPaint.style = Paint.Style.FILL
            is h_2 -> {
                textPaint.style = Paint.Style.STROKE
                textPaint.strokeWidth = drawStyle.a
                textPaint.strokeMiter = drawStyle.b
                // Join and cap are stored as ints: 0, 1, 2; anything else falls back to the first.
                textPaint.strokeJoin = when (drawStyle.d) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                textPaint.strokeCap = when (drawStyle.c) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // Clears any path effect left on the paint.
                textPaint.pathEffect = null
            }
        }
    }
}

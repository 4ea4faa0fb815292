package g0

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Bridge for R8's draw-lambda group `q0_2` (radius, image, colour filter, kind). Kind 1 is foundation's cursor
 * handle drawing (the onDrawWithContent block of `drawCursorHandle`), the library's private lambda body, reached by
 * reflection.
 */
class q0_2(val radius: Float, val image: ImageBitmap, val colorFilter: ColorFilter, val kind: Int) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        when (kind) {
            1 -> cursorHandleDraw.invoke(null, radius, image, colorFilter, scope)
            else -> error("g0.q0_2 kind $kind")
        }
    }

    private companion object {
        val cursorHandleDraw = Class.forName("androidx.compose.foundation.text.AndroidCursorHandle_androidKt").getDeclaredMethod(
            "drawCursorHandle_4WTKRHQ\$lambda\$0\$0", Float::class.javaPrimitiveType, ImageBitmap::class.java,
            ColorFilter::class.java, ContentDrawScope::class.java,
        ).apply { isAccessible = true }
    }
}

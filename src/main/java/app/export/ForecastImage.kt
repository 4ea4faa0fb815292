package app.export

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.finance.CurrencyFormatter
import app.finance.Story

/**
 * The forecast story as a shareable image (ShareForecastAction): a white 1080 x 1080 square with the story's emoji,
 * headline and explanation, and its figure in [currency] when [withTotals].
 */
fun renderForecastBitmap(story: Story, currency: String, withTotals: Boolean): Bitmap {
    val bitmap = Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 56f }
    var y = 200f
    for (line in listOfNotNull(story.emoji, story.headline, story.explanation, story.figureMinor?.takeIf { withTotals }?.let { CurrencyFormatter.formatMoney(it, currency) })) {
        var rest = line
        while (rest.isNotEmpty()) {
            var n = paint.breakText(rest, true, 920f, null).coerceAtLeast(1)
            if (n < rest.length) rest.lastIndexOf(' ', n).takeIf { it > 0 }?.let { n = it }
            canvas.drawText(rest, 0, n, 80f, y, paint)
            rest = rest.substring(n).trimStart()
            y += 120f
        }
    }
    return bitmap
}

/*
 * Renders the forecast to a PNG in the share cache, exposes it through a FileProvider URI and
 * opens the system chooser with a read grant. Any exception in these steps is caught by
 * runCatching and turns the result into false.
 */
package app.category

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log

import androidx.core.content.FileProvider

import app.coroutine.MutableState
import app.export.renderForecastBitmap
import app.finance.Currency
import app.finance.Story
import app.ui.lambda.StringUtils
import app.share.ShareCache

import java.io.File

/** Renders and shares the forecast card via the system share sheet. */
class ShareForecastAction(
    @JvmField val context: Context,
    @JvmField val forecastData: Story,
    @JvmField val currencyInfo: Currency,
    @JvmField val hideAmounts: Boolean,
    @JvmField val sharingState: MutableState<Boolean>,
    @JvmField val showTotals: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        sharingState.value = true
        val currency = currencyInfo.currency
        // Totals are drawn only when the toggle is on and amounts are not hidden.
        val withTotals = showTotals.value && !hideAmounts

        runCatching {
            ShareCache.prepare(context)
            // A fixed file name means each share overwrites the previous image.
            val file = File(ShareCache.directory(context), "raltezo-forecast.png")
            val bitmap = renderForecastBitmap(forecastData, currency, withTotals)
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            bitmap.recycle()
            // The authority is built from the package name and must match a FileProvider declared
            // with that authority.
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
            val send = Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, uri)
                // The clip data together with the read-grant flag let the receiving app open the
                // content URI.
                clipData = ClipData.newRawUri("forecast", uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // NEW_TASK is required when the context is not an Activity.
            context.startActivity(
                Intent.createChooser(send, StringUtils.localize("Share forecast"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            true
        }.onFailure { Log.e("ShareForecastAction", "Sharing the forecast failed", it) }.getOrDefault(false)
    }
}

/*
 * Sets up the quick transaction overlay: loads vault state once, picks the display currency and
 * theme palette, then renders OverlayContentLambda inside that theme.
 */
package app.voice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.theme.AppTheme
import com.raltezo.app.security.VaultStore
import com.raltezo.app.widget.QuickTransactionOverlayActivity
import java.util.Locale

internal class QuickTransactionOverlayContent(
    private val activity: QuickTransactionOverlayActivity,
    private val prefillCurrency: String?,
    private val prefillTxType: String,
    private val prefillAmountMinor: Long,
    private val prefillMerchant: String,
    private val rawNote: String,
    private val showOverlay: Boolean,
    private val prefillNote: String,
) {
    @Composable
    fun invoke() {
        val context = activity.applicationContext
        val vault = remember { VaultStore(context) }
        // Keyless remember: the vault state is loaded on first composition and not reloaded on
        // recomposition.
        val state = remember { vault.load() }
        // A prefilled currency wins over the stored base; Locale.ROOT turns "usd" into "USD"
        // whatever the device locale.
        val baseCurrency = remember { (prefillCurrency ?: state.baseCurrency).uppercase(Locale.ROOT) }
        // Not remembered, so the palette is recomputed on each recomposition.
        val palette = AppTheme.colorsForMode(state.themeMode, WidgetRenderer.isDarkTheme(activity))
        AppTheme.ProvideTheme(palette) {
            OverlayContentLambda(
                activity,
                palette,
                prefillTxType,
                state,
                baseCurrency,
                prefillAmountMinor,
                prefillMerchant,
                rawNote,
                showOverlay,
                prefillNote,
                context,
            )()
        }
    }
}

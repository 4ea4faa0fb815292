package app.ledger.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The shopping item row's badges (app/ledger/ui/CleanCardContent.kt): [text] in [color] on [background], the shared badge. */
object Badges {
    @JvmStatic
    fun Badge(text: String, color: Long, background: Long, modifier: Modifier?, shape: Any?, composer: Composer, changed: Int, defaults: Int) =
        app.category.badge(text, background, color, modifier, shape, composer, changed, defaults)
}

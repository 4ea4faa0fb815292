package app.raltezo.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.language.Strings

/** The app shell's shared slot contents; here the confirm/cancel button labels (IconButtonContent 12 and default). */
object RalteZoSlots {
    @JvmField val confirmLabel = label("Confirm")
    @JvmField val cancelLabel = label("Cancel")

    /** [secondary] under Cancel and [primary] under Confirm at the row's end (lowered; ActionContent 1 redraws it). */
    @JvmStatic
    fun actionButtons(primary: () -> Any?, secondary: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.category.restartGroup(composer, 0x5a1d0103, app.category.ActionContent(primary, secondary, changed, 1)) {
            app.category.ActionButtons(primary, secondary, cancelLabel, confirmLabel)
        }

    private fun label(text: String): @Composable RowScope.() -> Unit = { Text(Strings.translate(text)) }
}

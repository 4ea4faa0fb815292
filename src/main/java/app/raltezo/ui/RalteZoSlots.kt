package app.raltezo.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.language.Strings

/** The app shell's shared slot contents; here the confirm/cancel button labels (IconButtonContent 12 and default). */
object RalteZoSlots {
    @JvmField val confirmLabel = label("Confirm")
    @JvmField val cancelLabel = label("Cancel")

    private fun label(text: String): @Composable RowScope.() -> Unit = { Text(Strings.translate(text)) }
}

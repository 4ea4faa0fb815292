/*
 * Lays out a titled form block: a semibold title, then a smaller subtitle in the secondary colour,
 * then the caller's content, stacked in the given modifier's column. The body runs through
 * restartGroup with a fixed key and a ComposeLambda built from the same arguments.
 */
package app.ledger.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.category.restartGroup
import app.raltezo.ui.uncheckedCast
import app.theme.secondaryTextColor
import app.ui.ComposeLambda

/** The form widgets whose restart lambda is app/ui/ComposeLambda.java kind 1, lowered. */
object FormWidgets {
    /** [title] over [subtitle] and [content]. */
    @JvmStatic
    fun titledContent(title: String, modifier: Modifier, subtitle: String, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        restartGroup(composer, 0x5a1d0608, ComposeLambda(title, modifier, subtitle, content, changed, defaults)) {
            Column(modifier) {
                Text(title, fontWeight = FontWeight.SemiBold)
                Text(subtitle, color = secondaryTextColor(), fontSize = 12.sp)
                // The content arrives as a ComposableLambda and is cast to a plain composable so
                // it can be called in place under the subtitle.
                uncheckedCast<@androidx.compose.runtime.Composable () -> Unit>(content)()
            }
        }
}

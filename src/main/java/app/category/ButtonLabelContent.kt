/*
 * Renders a button's text as a composable lambda. buttonIndex picks which pair of localized labels
 * applies, and confirmVariant picks one label from that pair.
 */
package app.category

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.language.Strings
import app.theme.AppTheme
import h3.k_2

internal class ButtonLabelContent(
    private val buttonIndex: Int,
    private val confirmVariant: Boolean,
) : (RowScope, Composer, Int) -> Unit {

    /**
     * composeWith runs the block with the supplied composer. The label depends only on the two
     * constructor values, because scope and changed are never read.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composeWith(composer) @Composable {
        when (buttonIndex) {
            // Indices 0 to 2 share one font weight. Any other index, including negatives, falls to
            // the last branch, which uses the theme's outline color instead.
            0 -> Text(
                text = if (confirmVariant) Strings.localizedLabel("Confirm & Save") else Strings.localizedLabel("Save Changes"),
                fontWeight = k_2.t,
            )

            1 -> Text(
                text = if (confirmVariant) Strings.localizedLabel("Save Goal") else Strings.localizedLabel("Create Goal"),
                fontWeight = k_2.t,
            )

            2 -> Text(
                text = if (confirmVariant) Strings.localizedLabel("Save Changes") else Strings.localizedLabel("Save Debt"),
                fontWeight = k_2.t,
            )

            else -> Text(
                text = if (confirmVariant) Strings.localizedLabel("Delete Everything") else Strings.localizedLabel("Confirm Clear"),
                color = AppTheme.getOutlineColor(composer),
            )
        }
    }
}

/*
 * Renders the mic button's icon by wrapping a composable and calling it in its compiled (Composer,
 * Int) form, tinted onPrimary with a translated description.
 */
package app.layout

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Mic
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.language.Strings
import app.raltezo.ui.uncheckedCast
import app.theme.AppColors

/** The voice row's mic button icon (ScreenContentLambda mode 2, kind 16): Close while [listening], else the microphone. */
class IconContentLambda(private val colors: AppColors, private val titleState: MutableState<*>, private val listening: MutableState<*>,
                        private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Reading listening inside the composable makes a change recompose the icon.
        val icon: @Composable () -> Unit = {
            if (listening.value == true) Icon(Icons.Filled.Close, Strings.getString("Stop"), tint = colors.onPrimary)
            else Icon(Icons.Outlined.Mic, Strings.getString("Microphone"), tint = colors.onPrimary)
        }
        // A composable lambda compiles to a (Composer, Int) function, so the cast calls it with
        // this composer and change bits.
        uncheckedCast<(Composer, Int) -> Unit>(icon)(composer, changed)
    }
}

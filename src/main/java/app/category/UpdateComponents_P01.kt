@file:JvmName("UpdateComponents")
@file:JvmMultifileClass

package app.category

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.raltezo.ui.uncheckedCast

/**
 * The update screen's icon action (restart lambda DelegatedComposable kind 0): a text button with [icon]
 * ([description] for accessibility) and [label], enabled by [enabled]; a click hands [label] to [onClick].
 */
fun showIconAction(
    icon: ImageVector, label: String, enabled: Boolean, onClick: Function1<Any?, Any?>, description: String,
    composer: Composer, changed: Int, defaults: Int,
) {
    composer.startRestartGroup(-1580367471)
    val button: @Composable () -> Unit = {
        TextButton({ onClick(label) }, enabled = enabled) {
            Icon(icon, description)
            Spacer(Modifier.width(6.dp))
            Text(label)
        }
    }
    uncheckedCast<(Composer, Int) -> Unit>(button)(composer, 0)
    composer.endRestartGroup()?.updateScope(uncheckedCast(DelegatedComposable(icon, label, enabled, onClick, description, changed, defaults)))
}

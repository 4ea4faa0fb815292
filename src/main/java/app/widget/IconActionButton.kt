package app.widget

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.category.DelegatedComposable
import app.raltezo.ui.uncheckedCast

/** A button with an icon and a label (restart lambda DelegatedComposable kind 5). */
object IconActionButton {
    /** [icon] and [label] on a button in [colors] (the default button colours when null), enabled by [enabled]. */
    @JvmStatic
    fun show(label: String, icon: ImageVector, enabled: Boolean, colors: ButtonColors?, onClick: () -> Any?, composer: Composer, changed: Int) {
        composer.startRestartGroup(1213391540)
        val button: @Composable () -> Unit = {
            Button({ onClick() }, enabled = enabled, colors = colors ?: ButtonDefaults.buttonColors()) {
                Icon(icon, null)
                Spacer(Modifier.width(6.dp))
                Text(label)
            }
        }
        uncheckedCast<(Composer, Int) -> Unit>(button)(composer, 0)
        composer.endRestartGroup()?.updateScope(uncheckedCast(DelegatedComposable(label, icon, enabled, colors, onClick, changed)))
    }
}

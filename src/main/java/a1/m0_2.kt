package a1

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.raltezo.ui.uncheckedCast

/**
 * R8 lambda group of the app's composable contents; kind 8 is an icon button's content: the icon with its
 * content description (the flag is captured with them and not read by this kind).
 */
class m0_2(val kind: Int, val icon: ImageVector, val description: String?, val flag: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Icon(icon, description) }
        uncheckedCast<(Composer, Int) -> Unit>(content).invoke(composer, changed and 1)
    }
}

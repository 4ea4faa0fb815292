package app.color

import androidx.compose.runtime.Composer
import app.theme.AppTheme

/**
 * R8's outlined theme-colour reads under an invented name (app/category/ComposeContentLambda.kt): each reads its colour
 * inside a replace group of the given key, packed as the Text bridge takes it (accent, muted text).
 */
object StringBuilderUtil {
    private fun grouped(owner: Composer, key: Int, read: () -> Long): Long {
        owner.startReplaceGroup(key)
        return read().also { owner.endReplaceGroup() }
    }

    @JvmStatic fun activeColor(owner: Composer, key: Int, composer: Composer, unused: Boolean): Long = grouped(owner, key) { AppTheme.accent(composer) }
    @JvmStatic fun inactiveColor(owner: Composer, key: Int, composer: Composer, unused: Boolean): Long = grouped(owner, key) { AppTheme.mutedText(composer) }
    @JvmStatic fun mutedColor(owner: Composer, key: Int, composer: Composer, unused: Boolean): Long = grouped(owner, key) { AppTheme.mutedText(composer) }
}

package colors

import androidx.compose.runtime.Composer
import app.theme.localColors

/** The symbol colour on a forex or other holding's tile (AccountRowContent), each read inside its own replace group. */
object ColorGroups {
    @JvmStatic
    fun forexContainerColor(composerImpl: Composer, key: Int, composer: Composer, unused: Boolean): Long = onTile(composerImpl, key)

    @JvmStatic
    fun defaultContainerColor(composerImpl: Composer, key: Int, composer: Composer, unused: Boolean): Long = onTile(composerImpl, key)

    /** The shopping item row (CleanCardContent): a ticked item's title and badge fill (the muted text colour), an open
     * item's title and label fill (the primary text colour) and its amount badge's fill (the accent container). */
    @JvmStatic
    fun checkedColor(composerImpl: Composer, key: Int, composer: Composer, unused: Boolean): Long = role(composerImpl, key) { it.inverse }

    @JvmStatic
    fun uncheckedColor(composerImpl: Composer, key: Int, composer: Composer, unused: Boolean): Long = role(composerImpl, key) { it.error }

    @JvmStatic
    fun uncheckedAmountColor(composerImpl: Composer, key: Int, composer: Composer, unused: Boolean): Long = role(composerImpl, key) { it.secondary }

    private fun role(composer: Composer, key: Int, pick: (app.theme.AppColors) -> androidx.compose.ui.graphics.Color): Long {
        composer.startReplaceGroup(key)
        val color = pick(composer.consume(localColors)).value.toLong()
        composer.endReplaceGroup()
        return color
    }

    private fun onTile(composer: Composer, key: Int): Long {
        composer.startReplaceGroup(key)
        val color = composer.consume(localColors).onPrimary.value.toLong()
        composer.endReplaceGroup()
        return color
    }
}

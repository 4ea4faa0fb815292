package app.group

import androidx.compose.runtime.Composer

/** The edit sheet's "Confirmed" chip background, read inside its own replace group [key]: the accent container colour. */
object GroupedColors {
    @JvmStatic
    fun colorInGroup(composerImpl: Composer, key: Int, composer: Composer, unused: Boolean): Long {
        composerImpl.startReplaceGroup(key)
        val color = app.theme.AppTheme.accentContainer(composer)
        composerImpl.endReplaceGroup()
        return color
    }
}

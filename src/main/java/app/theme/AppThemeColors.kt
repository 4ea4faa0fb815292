package app.theme

import androidx.compose.runtime.Composer

/** The root shell's dialog colours (app/voice/ComposeContent.kt): the palette's text colour and its card colour. */
object AppThemeColors {
    @JvmStatic fun contentColor(composer: Composer): Long = AppTheme.textPrimary(composer)
    @JvmStatic fun dialogContainerColor(composer: Composer): Long = AppTheme.getCardColor(composer)
}

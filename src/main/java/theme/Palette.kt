package theme

import androidx.compose.runtime.Composer
import app.theme.localColors

/** The holding rows' tile colours (AccountRowContent), packed Color values from the palette ProvideTheme supplies. */
object Palette {
    /** A crypto holding's tile: the palette's amber. */
    @JvmStatic
    fun cryptoColor(composer: Composer): Long = composer.consume(localColors).amber.value.toLong()

    /** A forex holding's tile: the palette's cyan. */
    @JvmStatic
    fun neutralColor(composer: Composer): Long = composer.consume(localColors).cyan.value.toLong()

    /** Any other holding's tile: the green accent (AppColors keeps it in `subtle`). */
    @JvmStatic
    fun accentColor(composer: Composer): Long = composer.consume(localColors).subtle.value.toLong()

    /** The symbol on a crypto tile: the palette's on-primary colour. */
    @JvmStatic
    fun cryptoContainerColor(composer: Composer): Long = composer.consume(localColors).onPrimary.value.toLong()

    /** The shopping list summary card (BudgetSummaryContent), packed: its texts, amount font, done chip and bar. */
    @JvmStatic fun primaryTextColor(composer: Composer): Long = composer.consume(localColors).error.value.toLong()
    @JvmStatic fun secondaryTextColor(composer: Composer): Long = composer.consume(localColors).inverse.value.toLong()
    @JvmStatic fun successColor(composer: Composer): Long = composer.consume(localColors).secondary.value.toLong()
    @JvmStatic fun progressColor(composer: Composer): Long = accentColor(composer)
    @JvmField val numberFont: androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle(fontFeatureSettings = "tnum")
}

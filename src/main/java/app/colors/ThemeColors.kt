package app.colors

import androidx.compose.runtime.Composer

/** The sign colours of the summary rows, each in a replace group keyed by its call site, as packed Color values. */
object ThemeColors {
    fun negativeColor(composer: Composer, key: Int, current: Composer, unused: Boolean): Long =
        i3.n_2.b(composer, key, current, unused)

    fun positiveColor(composer: Composer, key: Int, current: Composer, unused: Boolean): Long =
        i3.n_2.w(composer, key, current, unused)
}

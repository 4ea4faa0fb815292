package palette

import androidx.compose.runtime.Composer

/**
 * Invented names of the R8 outlines of a colour read inside its own replace group (`i3.n_2`) as
 * app/category/ExpandableListItemContent.java calls them: `selectedTextColor` the positive (green) colour, `textColor`
 * the primary text colour.
 */
object Palette {
    @JvmStatic
    fun selectedTextColor(composerImpl: Composer, key: Int, composer: Composer, unused: Boolean): Long = i3.n_2.w(composerImpl, key, composer, unused)

    @JvmStatic
    fun textColor(composerImpl: Composer, key: Int, composer: Composer, unused: Boolean): Long = i3.n_2.x(composerImpl, key, composer, unused)
}

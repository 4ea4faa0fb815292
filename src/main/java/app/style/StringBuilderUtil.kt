package app.style

import androidx.compose.runtime.Composer

/**
 * R8's outlines of the theme colour lookups under the name the row and chip content (app/category/ContentLambda.kt)
 * calls them by, each in a replace group keyed by its call site: [accentColor] the green accent, [mutedColor] the
 * secondary text colour, [contentColor] the primary text colour (the same lookups as `i3.n_2`'s w, y and x).
 */
object StringBuilderUtil {
    @JvmStatic
    fun accentColor(composer: Composer, key: Int, current: Composer, unused: Boolean): Long = i3.n_2.w(composer, key, current, unused)

    @JvmStatic
    fun mutedColor(composer: Composer, key: Int, current: Composer, unused: Boolean): Long = i3.n_2.y(composer, key, current, unused)

    @JvmStatic
    fun contentColor(composer: Composer, key: Int, current: Composer, unused: Boolean): Long = i3.n_2.x(composer, key, current, unused)
}

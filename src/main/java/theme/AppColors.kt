package theme

import androidx.compose.runtime.Composer
import app.theme.localColors

/** Sheet colours as the lowered split-bill dialog reads them (packed Color values, from the palette ProvideTheme supplies). */
object AppColors {
    /** The white sheet/card surface (AppColors keeps it in `background`, as app.theme.sheetContainerColor reads it). */
    @JvmStatic
    fun sheetContainerColor(composer: Composer): Long = composer.consume(localColors).background.value.toLong()

    /** The primary text colour (AppColors keeps it in `error`, as app.theme.sheetContentColor reads it). */
    @JvmStatic
    fun sheetContentColor(composer: Composer): Long = composer.consume(localColors).error.value.toLong()
}

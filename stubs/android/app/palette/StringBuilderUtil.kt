package app.palette

import androidx.compose.runtime.Composer
import app.theme.AppTheme

/**
 * The amount colours app/category/ContentLambda4.java reads in a replace group of its own (keyed as the call passes
 * it): `positiveAmount` AppTheme.success() (the palette's subtle green), `negativeAmount` AppTheme.error().
 */
object StringBuilderUtil {
    @JvmStatic
    fun positiveAmount(composer: Composer, key: Int, same: Composer, flag: Boolean): Long {
        composer.startReplaceGroup(key)
        val color = AppTheme.getSubtleColor(composer)
        composer.endReplaceGroup()
        return color
    }

    @JvmStatic
    fun negativeAmount(composer: Composer, key: Int, same: Composer, flag: Boolean): Long {
        composer.startReplaceGroup(key)
        val color = AppTheme.getErrorColor(composer)
        composer.endReplaceGroup()
        return color
    }
}

package app.theme

import androidx.compose.runtime.Composer

/**
 * The palette colours under the names the Java screen lambdas read them by (`AppTheme.getCardColor(composer)`):
 * each returns the packed Color value of the AppColors field it is named after, from the palette that
 * ProvideTheme supplies.
 */
object AppTheme {
    @JvmStatic
    fun getCardColor(composer: Composer): Long = composer.consume(localColors).card.value.toLong()

    @JvmStatic
    fun getContainerColor(composer: Composer): Long = composer.consume(localColors).container.value.toLong()

    @JvmStatic
    fun getPrimaryColor(composer: Composer): Long = composer.consume(localColors).primary.value.toLong()
}

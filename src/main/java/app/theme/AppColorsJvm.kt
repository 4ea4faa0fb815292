package app.theme

/**
 * The AppColors roles Java callers read as packed Color Longs (AppColors' own getters take the Color value class and
 * are unreachable from Java). The light palette's values tell the roles apart: text is `error` (0xFF0F172A),
 * secondary text `inverse` (0xFF526074), the accent `subtle` (0xFF047857).
 */
object AppColorsJvm {
    @JvmStatic
    fun textPrimary(colors: AppColors): Long = colors.error.value.toLong()

    @JvmStatic
    fun textSecondary(colors: AppColors): Long = colors.inverse.value.toLong()

    @JvmStatic
    fun accent(colors: AppColors): Long = colors.subtle.value.toLong()
}

/*
 * Defines three fixed AppColors palettes, picks one from a mode string with colorsForMode, and has
 * ProvideTheme publish it through the static composition local localColors around a MaterialTheme
 * that carries the shared typography and shapes. Every composable reader (the companion roles, the
 * Composer-based packers and the top-level getters) sees the palette from the nearest
 * ProvideTheme, or lightColors when no provider is above it. Because the local is static,
 * supplying a different palette recomposes the whole provided subtree rather than tracking
 * individual reads.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.r
import androidx.compose.ui.text.font.s
import androidx.compose.ui.text.font.t
import androidx.compose.ui.text.font.u
import androidx.compose.ui.graphics.c
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp

/** Shared colors + theme provider. */
@Immutable
data class AppColors(
    val darkTheme: Boolean,
    val bold: Boolean,
    val card: Color,
    val background: Color,
    val primary: Color,
    val accent: Color,
    val subtle: Color,
    val tertiary: Color,
    val secondary: Color,
    val error: Color,
    val inverse: Color,
    val container: Color,
    val border: Color,
    val divider: Color,
    val disabled: Color,
    val onSurface: Color,
    val hint: Color,
    val onPrimary: Color,
    val scrim: Color,
    val outline: Color,
    val highlight: Color,
    val dropdown: List<Color>,
    val cyan: Color,
    val amber: Color,
    val violet: Color,
    val recentFill: List<Color>,
)
{
    /** The roles the budget card reads (AppColors.TextPrimary, ...), from the palette ProvideTheme supplies. */
    companion object {
        /**
         * Roles map onto differently named palette fields: TextPrimary reads error, TextSecondary
         * reads inverse, Accent reads subtle and so on, so a role is restyled by changing this
         * mapping or the field's value in all three palettes.
         */
        val TextPrimary: Color @Composable get() = localColors.current.error
        val TextSecondary: Color @Composable get() = localColors.current.inverse
        val Accent: Color @Composable get() = localColors.current.subtle
        val AccentContainer: Color @Composable get() = localColors.current.secondary
        val Positive: Color @Composable get() = localColors.current.tertiary
        /**
         * Container variants reuse the same hue at 12% alpha, so they tint whatever surface lies
         * beneath instead of painting an opaque fill.
         */
        val PositiveContainer: Color @Composable get() = localColors.current.tertiary.copy(alpha = 0.12f)
        val Negative: Color @Composable get() = localColors.current.container
        val NegativeContainer: Color @Composable get() = localColors.current.container.copy(alpha = 0.12f)
        val ProgressTrack: Color @Composable get() = localColors.current.divider
        /** Amounts in tabular figures, so a list's amounts line up. */
        val NumberStyle = TextStyle(fontFeatureSettings = "tnum")

        // The same palette, packed, under the names the home content hub reads (app/ui/screens/ContentLambda.kt).
        @JvmStatic fun summaryCardColor(composer: Composer): Long = composer.consume(localColors).card.value.toLong()
        /**
         * Like summaryCardColor, each packer reads the palette with composer.consume and returns
         * Color.value converted by toLong, which keeps the 64-bit packed color pattern; it is not
         * an ARGB Int. dividerColor reads primary and textPrimary reads error, so the names follow
         * the roles rather than the fields.
         */
        @JvmStatic fun secondaryCardColor(composer: Composer): Long = composer.consume(localColors).accent.value.toLong()
        @JvmStatic fun dividerColor(composer: Composer): Long = composer.consume(localColors).primary.value.toLong()
        @JvmStatic fun textPrimary(composer: Composer): Long = composer.consume(localColors).error.value.toLong()
        @JvmStatic fun textSecondary(composer: Composer): Long = composer.consume(localColors).inverse.value.toLong()
        /**
         * This is the same TextStyle instance as NumberStyle, exposed as a plain static field for
         * callers that cannot use the companion property.
         */
        @JvmField val amountTextStyle: TextStyle = NumberStyle
    }
}

/** Fill palette shared by both dark themes. */
private val darkRecentFill = listOf(
    Color(0xFF059669),
    Color(0xFFEA580C),
    Color(0xFF3B82F6),
    Color(0xFFD97706),
    Color(0xFF8B5CF6),
)

/**
 * Also the default that localColors returns outside any provider. Here cyan, amber and violet all
 * take the same Color.c value, while both dark palettes give each its own.
 */
val lightColors = AppColors(
    darkTheme = false,
    bold = false,
    card = Color(0xFFF8FAFC),
    background = Color(0xFFFFFFFF),
    primary = Color(0xFFE2E8F0),
    accent = Color(0xFFF1F5F9),
    subtle = Color(0xFF047857),
    tertiary = Color(0xFF065F46),
    secondary = Color(0xFFECFDF5),
    error = Color(0xFF0F172A),
    inverse = Color(0xFF526074),
    container = Color(0xFFBE123C),
    border = Color(0xFFFFF1F2),
    divider = Color(0xFF0369A1),
    disabled = Color(0xFFF0F9FF),
    onSurface = Color(0xFFB45309),
    hint = Color(0xFFFFFBEB),
    onPrimary = Color(0xFFEEF2FF),
    scrim = Color(0xFF4338CA),
    outline = Color(0xFFCBD5E1),
    highlight = Color(0xFFE0E7FF),
    dropdown = listOf(
        Color(0xFFF1F5F9),
        Color(0xFFD1FAE5),
        Color(0xFF6EE7B7),
        Color(0xFF10B981),
        Color(0xFF047857),
    ),
    cyan = Color.c,
    amber = Color.c,
    violet = Color.c,
    recentFill = listOf(
        Color(0xFF047857),
        Color(0xFFC2410C),
        Color(0xFF2563EB),
        Color(0xFFD97706),
        Color(0xFF7C3AED),
    ),
)

/**
 * Besides the explicit FLOW_DARK mode, colorsForMode returns this palette for any unrecognized
 * mode when the system is dark. It shares darkRecentFill with the premium palette.
 */
val flowDarkColors = AppColors(
    darkTheme = true,
    bold = false,
    card = Color(0xFF071310),
    background = Color(0xFF0F201B),
    primary = Color(0xFF1D3830),
    accent = Color(0xFF152B24),
    subtle = Color(0xFF10B981),
    tertiary = Color(0xFF34D399),
    secondary = Color(0xFF0D382B),
    error = Color(0xFFECFDF5),
    inverse = Color(0xFF8FB3A5),
    container = Color(0xFFFB7185),
    border = Color(0xFF3B1622),
    divider = Color(0xFF38BDF8),
    disabled = Color(0xFF0E293D),
    onSurface = Color(0xFFFBBF24),
    hint = Color(0xFF3A280E),
    onPrimary = Color(0xFF182A36),
    scrim = Color(0xFFA5B4FC),
    outline = Color(0xFF3E5E53),
    highlight = Color(0xFF17362C),
    dropdown = listOf(
        Color(0xFF152B24),
        Color(0xFF064E3B),
        Color(0xFF065F46),
        Color(0xFF059669),
        Color(0xFF10B981),
    ),
    cyan = Color(0xFF042419),
    amber = Color(0xFF3B0A14),
    violet = Color(0xFF2B1C08),
    recentFill = darkRecentFill,
)

/**
 * Differs from flowDarkColors in having bold set and darker neutrals. colorsForMode returns it
 * only for an explicit PREMIUM_DARK mode, never through the system-dark fallback.
 */
val premiumDarkColors = AppColors(
    darkTheme = true,
    bold = true,
    card = Color(0xFF000000),
    background = Color(0xFF0D0D11),
    primary = Color(0xFF23232C),
    accent = Color(0xFF16161D),
    subtle = Color(0xFF10B981),
    tertiary = Color(0xFF34D399),
    secondary = Color(0xFF08221A),
    error = Color(0xFFFAFAFA),
    inverse = Color(0xFF9CA3AF),
    container = Color(0xFFFB7185),
    border = Color(0xFF2D0F18),
    divider = Color(0xFF38BDF8),
    disabled = Color(0xFF0B1E2E),
    onSurface = Color(0xFFFBBF24),
    hint = Color(0xFF2B1C08),
    onPrimary = Color(0xFF161830),
    scrim = Color(0xFFA5B4FC),
    outline = Color(0xFF3F3F46),
    highlight = Color(0xFF191924),
    dropdown = listOf(
        Color(0xFF16161D),
        Color(0xFF064E3B),
        Color(0xFF065F46),
        Color(0xFF059669),
        Color(0xFF10B981),
    ),
    cyan = Color(0xFF042419),
    amber = Color(0xFF3B0A14),
    violet = Color(0xFF2B1C08),
    recentFill = darkRecentFill,
)

/**
 * staticCompositionLocalOf does not track individual reads, so changing the provided value
 * invalidates all of the content under the provider.
 */
val localColors = staticCompositionLocalOf { lightColors }

val defaultTextStyle = TextStyle()

/**
 * Display, headline and titleLarge styles get negative letter spacing that tightens as size grows,
 * for example 44sp gets -1.0sp and 20sp gets -0.2sp. Body styles fall back to buildTextStyle's
 * default weight and zero spacing.
 */
val typography = Typography(
    displayLarge = buildTextStyle(44, FontWeight.u, -1.0),
    displayMedium = buildTextStyle(36, FontWeight.u, -0.8),
    displaySmall = buildTextStyle(32, FontWeight.u, -0.6),
    headlineLarge = buildTextStyle(30, FontWeight.u, -0.6),
    headlineMedium = buildTextStyle(22, FontWeight.u, -0.3),
    headlineSmall = buildTextStyle(20, FontWeight.u, -0.2),
    titleLarge = buildTextStyle(20, FontWeight.u, -0.2),
    titleMedium = buildTextStyle(16, FontWeight.t),
    titleSmall = buildTextStyle(14, FontWeight.t),
    bodyLarge = buildTextStyle(15),
    bodyMedium = buildTextStyle(14),
    bodySmall = buildTextStyle(12),
    labelLarge = buildTextStyle(14, FontWeight.t),
    labelMedium = buildTextStyle(12, FontWeight.s),
    labelSmall = buildTextStyle(11, FontWeight.t),
)

/**
 * RoundedCornerShape with an Int is a percentage of the shape's shorter side, not dp: a 40dp-tall
 * chip with large (18) gets about 7.2dp corners, and the same shape on a 200dp card gets 36dp.
 */
val shapes = Shapes(
    extraSmall = RoundedCornerShape(8),
    small = RoundedCornerShape(10),
    medium = RoundedCornerShape(14),
    large = RoundedCornerShape(18),
    extraLarge = RoundedCornerShape(24),
)

/**
 * uppercase() makes the match case-insensitive, so "flow_dark" selects flowDarkColors. Any other
 * string, including an empty one, falls back to systemDark: true gives flowDarkColors and false
 * gives lightColors.
 */
fun colorsForMode(themeMode: String, systemDark: Boolean): AppColors = when (themeMode.uppercase()) {
    "FLOW_DARK" -> flowDarkColors
    "PREMIUM_DARK" -> premiumDarkColors
    "LIGHT" -> lightColors
    else -> if (systemDark) flowDarkColors else lightColors
}

@Composable
fun ProvideTheme(colors: AppColors, content: @Composable () -> Unit) {
    // The palette is provided outside MaterialTheme so that content sees both. Only typography and
    // shapes are passed, so MaterialTheme keeps the color scheme it inherits, and palette colors
    // reach content only through localColors.
    CompositionLocalProvider(localColors provides colors) {
        MaterialTheme(typography = typography, shapes = shapes, content = content)
    }
}

/**
 * Shorthand readers, each returning the palette field of the same name, unlike the companion
 * roles, which map to other fields. Like the roles, they can only be read in a composable context.
 */
val currentColors: AppColors @Composable get() = localColors.current
val accent: Color @Composable get() = localColors.current.accent
val secondary: Color @Composable get() = localColors.current.secondary
val tertiary: Color @Composable get() = localColors.current.tertiary
val error: Color @Composable get() = localColors.current.error
val background: Color @Composable get() = localColors.current.background
val primary: Color @Composable get() = localColors.current.primary
val container: Color @Composable get() = localColors.current.container
val card: Color @Composable get() = localColors.current.card
val subtle: Color @Composable get() = localColors.current.subtle
val hint: Color @Composable get() = localColors.current.hint
val border: Color @Composable get() = localColors.current.border
val divider: Color @Composable get() = localColors.current.divider
val disabled: Color @Composable get() = localColors.current.disabled
val onSurface: Color @Composable get() = localColors.current.onSurface
val inverse: Color @Composable get() = localColors.current.inverse
val cyan: Color @Composable get() = localColors.current.cyan
val amber: Color @Composable get() = localColors.current.amber

/**
 * Size and spacing are in sp. The line height is fixed at 1.35em, so it scales with the font size:
 * 14sp text gets about 18.9sp lines and 44sp text about 59.4sp.
 */
private fun buildTextStyle(size: Int, weight: FontWeight = FontWeight.r, letterSpacing: Double = 0.0): TextStyle =
    TextStyle(
        fontSize = size.sp,
        fontWeight = weight,
        letterSpacing = letterSpacing.sp,
        lineHeight = TextUnit(1.35f, TextUnitType.Em),
    )

package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * The palette colours under the names the Java screen lambdas read them by (`AppTheme.getCardColor(composer)`):
 * each returns the packed Color value of the AppColors field it is named after, from the palette that
 * ProvideTheme supplies.
 */
object AppTheme {
    /** The palette for a stored theme mode (top-level [colorsForMode]), as the widget picker and the quick-add overlay read it. */
    fun colorsForMode(themeMode: String, systemDark: Boolean): AppColors = app.theme.colorsForMode(themeMode, systemDark)

    /** ProvideTheme(colors, content) from lowered code, the content a composable lambda. */
    fun provideTheme(colors: AppColors, content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int) {
        val themed: @Composable () -> Unit = { ProvideTheme(colors, app.raltezo.ui.uncheckedCast(content)) }
        app.raltezo.ui.uncheckedCast<(Composer, Int) -> Unit>(themed)(composer, 0)
    }

    /** The stored theme mode's palette (the shopping overlay, DispatchLambda kind 15): [colorsForMode]. */
    fun resolveColors(themeMode: String, systemDark: Boolean): AppColors = colorsForMode(themeMode, systemDark)

    /** [app.theme.ProvideTheme] under the holder the quick-add overlay (QuickTransactionOverlayContent) calls it on. */
    @Composable
    fun ProvideTheme(colors: AppColors, content: @Composable () -> Unit) = app.theme.ProvideTheme(colors, content)

    /** [ProvideTheme] with [colors] around [content], from lowered code. */
    fun Provide(colors: AppColors, content: Any, composer: Composer, changed: Int) {
        val themed: @Composable () -> Unit = { ProvideTheme(colors, app.raltezo.ui.uncheckedCast<@Composable () -> Unit>(content)) }
        app.raltezo.ui.uncheckedCast<(Composer, Int) -> Unit>(themed)(composer, 0)
    }

    @JvmStatic
    fun getCardColor(composer: Composer): Long = composer.consume(localColors).card.value.toLong()

    /** `cardColor(composer)`: the same card colour (app/category/PeriodTabContent.java). */
    @JvmStatic
    fun cardColor(composer: Composer): Long = getCardColor(composer)

    @JvmStatic
    fun getContainerColor(composer: Composer): Long = composer.consume(localColors).container.value.toLong()

    @JvmStatic
    fun getPrimaryColor(composer: Composer): Long = composer.consume(localColors).primary.value.toLong()

    /** The same primary colour (ComposeLambda's buttons, BalanceFieldLambda's repayment button). */
    @JvmStatic
    fun primary(composer: Composer): Long = getPrimaryColor(composer)

    /** The text colour on a primary-filled button (AppColors' `onPrimary`). */
    @JvmStatic
    fun getOnPrimaryColor(composer: Composer): Long = composer.consume(localColors).onPrimary.value.toLong()

    /** The on-primary colour under the name the settings rows read (SettingsLambda). */
    @JvmStatic
    fun onPrimary(composer: Composer): Long = getOnPrimaryColor(composer)


    // The palette under the names the transaction edit sheet reads (TransactionEditSheet), packed: titles, secondary
    // text, the accent container, the card fill, the danger and warning containers and text, and the save button.
    private fun packed(composer: Composer, role: (AppColors) -> Color): Long = role(composer.consume(localColors)).value.toLong()
    @JvmStatic fun onSurface(composer: Composer): Long = packed(composer) { it.error }
    @JvmStatic fun secondary(composer: Composer): Long = packed(composer) { it.inverse }
    @JvmStatic fun accentContainer(composer: Composer): Long = packed(composer) { it.secondary }
    @JvmStatic fun error(composer: Composer): Long = packed(composer) { it.card }
    @JvmStatic fun danger(composer: Composer): Long = packed(composer) { it.border }
    @JvmStatic fun alert(composer: Composer): Long = packed(composer) { it.onSurface }
    @JvmStatic fun alertContainer(composer: Composer): Long = packed(composer) { it.hint }
    @JvmStatic fun tertiary(composer: Composer): Long = packed(composer) { it.tertiary }

    @JvmStatic
    fun getOnSurfaceColor(composer: Composer): Long = composer.consume(localColors).onSurface.value.toLong()

    @JvmStatic
    fun getBorderColor(composer: Composer): Long = composer.consume(localColors).border.value.toLong()

    /** The plain text style (AppTheme.kt's defaultTextStyle) as the label texts read it. */
    @JvmField
    val defaultTextStyle: androidx.compose.ui.text.TextStyle = app.theme.defaultTextStyle

    /** The secondary text colour (AppColors keeps it in `inverse`, as the debts screen's getSecondaryColor() and
     * the category form's confirm label read it). */
    @JvmStatic
    fun getSecondaryColor(composer: Composer): Long = composer.consume(localColors).inverse.value.toLong()

    @JvmStatic
    fun getTertiaryColor(composer: Composer): Long = composer.consume(localColors).tertiary.value.toLong()

    /** The secondary text colour (AppColors keeps it in `inverse`), as the category row's edit icon tints. */
    @JvmStatic
    fun getInverseColor(composer: Composer): Long = composer.consume(localColors).inverse.value.toLong()

    /** The error role (AppColors keeps it in `container`, as `error()` reads it). */
    @JvmStatic
    fun getErrorColor(composer: Composer): Long = composer.consume(localColors).container.value.toLong()

    /** The green accent (AppColors keeps it in `subtle`). */
    @JvmStatic
    fun getSubtleColor(composer: Composer): Long = composer.consume(localColors).subtle.value.toLong()

    /** The reset sheet's colours (app/ledger/ui/DeletionDialogContent.java), packed: muted text, the Delete button's
     * fill (AppColors' `highlight`), a section's tag fill (the light slate, `accent`), text on the primary fill. */
    @JvmStatic fun mutedTextColor(composer: Composer): Long = mutedText(composer)
    @JvmStatic fun highlightColor(composer: Composer): Long = composer.consume(localColors).highlight.value.toLong()
    @JvmStatic fun tagColor(composer: Composer): Long = composer.consume(localColors).accent.value.toLong()
    @JvmStatic fun onPrimaryColor(composer: Composer): Long = getOnPrimaryColor(composer)

    /** The palette readers get without an enclosing ProvideTheme (localColors' default), as app/ledger/ui/EmptyValueProvider.java reads it. */
    @JvmField
    val defaults: AppColors = lightColors

    /** The palette ProvideTheme supplies. */
    @JvmStatic
    fun colors(composer: Composer): AppColors = composer.consume(localColors)

    @JvmStatic
    fun getScrimColor(composer: Composer): Long = composer.consume(localColors).scrim.value.toLong()

    /** The accent (AppColors keeps it in `subtle`), as the confirm buttons fill with it. */
    @JvmStatic
    fun getAccentColor(composer: Composer): Long = composer.consume(localColors).subtle.value.toLong()

    /** The secondary text colour (AppColors keeps it in `inverse`). */
    @JvmStatic
    fun secondaryTextColor(composer: Composer): Long = composer.consume(localColors).inverse.value.toLong()

    /** The secondary text colour under the name TextContent reads. */
    @JvmStatic
    fun getSecondaryTextColor(composer: Composer): Long = secondaryTextColor(composer)

    /** The secondary text colour under the lowered field groups' name (LimitAndUnitFields). */
    @JvmStatic
    fun mutedColor(composer: Composer): Long = composer.consume(localColors).inverse.value.toLong()

    /** The primary and secondary text colours under the backup card's names (BackupAndFilterContent). */
    @JvmStatic
    fun primaryText(composer: Composer): Long = textColor(composer)

    @JvmStatic
    fun secondaryText(composer: Composer): Long = secondaryTextColor(composer)

    /** The primary text colour under the allocation card's name (SectionCardContent). */
    @JvmStatic
    fun primaryTextColor(composer: Composer): Long = textColor(composer)

    /** The primary text colour (AppColors keeps it in `error`). */
    @JvmStatic
    fun textColor(composer: Composer): Long = composer.consume(localColors).error.value.toLong()

    /** The same colour for composable callers. */
    @Composable fun textColor(): Color = localColors.current.error

    /** The backup screen's page and dialog colours (app/ledger/ui/BackupSettings.kt). */
    @Composable fun background(): Color = localColors.current.background
    @Composable fun dialogSurface(): Color = localColors.current.card

    // The palette under the names the profile setup screen reads (AppTheme.primaryColor, ...).
    val background: Color @Composable get() = localColors.current.background
    val primaryColor: Color @Composable get() = localColors.current.primary
    val onSurfaceColor: Color @Composable get() = localColors.current.onSurface
    val accent: Color @Composable get() = localColors.current.accent
    val onAccent: Color @Composable get() = localColors.current.onPrimary
    val surface: Color @Composable get() = localColors.current.card
    val outline: Color @Composable get() = localColors.current.outline

    // The palette under the names the shared content hub reads (ScreenContentLambda): AppTheme.textPrimary(), ...
    @Composable fun textPrimary(): Color = localColors.current.error
    @Composable fun textSecondary(): Color = localColors.current.inverse
    @Composable fun getInverseColor(): Color = localColors.current.inverse
    @Composable fun accent(): Color = localColors.current.subtle
    @Composable fun accentContainer(): Color = localColors.current.secondary
    @Composable fun surface(): Color = localColors.current.background
    @Composable fun surfaceVariant(): Color = localColors.current.accent
    @Composable fun border(): Color = localColors.current.primary
    @Composable fun onAccent(): Color = Color.White
    @Composable fun success(): Color = localColors.current.subtle
    @Composable fun warning(): Color = localColors.current.onSurface
    @Composable fun error(): Color = localColors.current.container

    // The same roles as palette properties, as the statement checks read them (BalanceNotes): AppTheme.warning, ...
    val warning: Color @Composable get() = localColors.current.onSurface
    val danger: Color @Composable get() = localColors.current.container

    // The palette roles the records rows read (TransactionRows): text, muted and faint text, the soft badge fills.
    val divider: Color @Composable get() = localColors.current.outline
    val textPrimary: Color @Composable get() = localColors.current.error
    val textMuted: Color @Composable get() = localColors.current.inverse
    val textFaint: Color @Composable get() = localColors.current.outline
    val accentSoft: Color @Composable get() = localColors.current.secondary
    val warningSoft: Color @Composable get() = localColors.current.hint
    val neutral: Color @Composable get() = localColors.current.inverse
    val neutralSoft: Color @Composable get() = localColors.current.accent
    val income: Color @Composable get() = localColors.current.subtle
    val expense: Color @Composable get() = localColors.current.container
    @JvmField val amountStyle: androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle.Default
    // The badge chips of a transaction (RefundCardContent), packed as the lowered chips take them: the records
    // rows' pill roles (payment app as the accent pill, refund as the warning pill, account hint as the neutral one).
    @JvmStatic fun primaryChipContainer(composer: Composer): Long = composer.consume(localColors).secondary.value.toLong()
    @JvmStatic fun onPrimaryChipContainer(composer: Composer): Long = composer.consume(localColors).subtle.value.toLong()
    @JvmStatic fun refundChipContainer(composer: Composer): Long = composer.consume(localColors).hint.value.toLong()
    @JvmStatic fun onRefundChipContainer(composer: Composer): Long = composer.consume(localColors).onSurface.value.toLong()
    @JvmStatic fun secondaryChipContainer(composer: Composer): Long = composer.consume(localColors).accent.value.toLong()
    @JvmStatic fun onSecondaryChipContainer(composer: Composer): Long = composer.consume(localColors).inverse.value.toLong()

    /** The muted (secondary) text colour, packed. */
    @JvmStatic fun mutedText(composer: Composer): Long = composer.consume(localColors).inverse.value.toLong()

    /** The warning colour, packed. */
    @JvmStatic fun warning(composer: Composer): Long = composer.consume(localColors).onSurface.value.toLong()

    /** A selected chip's container (FlowRowContent's category chips): the primary colour, faint, packed. */
    @JvmStatic fun lightColorsPlaceholder(composer: Composer): Long = composer.consume(localColors).primary.copy(alpha = 0.12f).value.toLong()

    /** The picker row's toggle background and the green accent, packed (ExpandableListItemContent). */
    @JvmStatic fun surfaceVariant(composer: Composer): Long = composer.consume(localColors).accent.value.toLong()

    @JvmStatic fun accent(composer: Composer): Long = composer.consume(localColors).subtle.value.toLong()
    /** The notification-access card's colours: active (green), paused (warning), off (negative), card background. */
    @JvmStatic fun active(composer: Composer): Long = accent(composer)
    @JvmStatic fun paused(composer: Composer): Long = warning(composer)
    @JvmStatic fun pausedMuted(composer: Composer): Long = composer.consume(localColors).onSurface.copy(alpha = 0.6f).value.toLong()
    @JvmStatic fun inactive(composer: Composer): Long = negative(composer)
    @JvmStatic fun cardBackground(composer: Composer): Long = getCardColor(composer)

    /** Packed text colours of the shopping estimate (app/ui/screens/ComposeLambda.java): primary and secondary text,
     * the green accent, and the divider (AppColors' `error`, `inverse`, `subtle`, `outline`, as the getters above read them). */
    @JvmStatic fun primaryColor(composer: Composer): Long = textColor(composer)
    @JvmStatic fun secondaryColor(composer: Composer): Long = secondaryTextColor(composer)
    @JvmStatic fun accentColor(composer: Composer): Long = getAccentColor(composer)
    @JvmStatic fun dividerColor(composer: Composer): Long = composer.consume(localColors).outline.value.toLong()

    /** The report widgets' roles (app/budget/ReportComponents.kt), packed: the amounts' text style, a gain and a
     * loss (income's and expense's colours), a progress bar's track and the divider. */
    @JvmField val amountFont: androidx.compose.ui.text.TextStyle = amountStyle
    /** The amounts' number style under the story card's name for it (IncomeEstimateContent). */
    @JvmField val numberFontFamily: androidx.compose.ui.text.TextStyle = amountStyle
    @JvmStatic fun positive(composer: Composer): Long = composer.consume(localColors).subtle.value.toLong()
    @JvmStatic fun negative(composer: Composer): Long = composer.consume(localColors).container.value.toLong()
    @JvmStatic fun track(composer: Composer): Long = composer.consume(localColors).divider.value.toLong()
    @JvmStatic fun divider(composer: Composer): Long = dividerColor(composer)
    /** The delete-subcategories dialog's colours (app/ui/ComposeLambda.java): body text, hint text, confirm button fill. */
    @JvmStatic fun bodyTextColor(composer: Composer): Long = textColor(composer)
    @JvmStatic fun hintTextColor(composer: Composer): Long = mutedText(composer)
    @JvmStatic fun confirmButtonColor(composer: Composer): Long = accent(composer)
    /** A missing category's icon tint (app/category/ContentLambda5.kt). */
    @JvmStatic fun iconMuted(composer: Composer): Long = mutedText(composer)
    /** The muted badge fill of a disabled title row (app/category/TitleContent.java): the light slate, AppColors' `accent`. */
    @JvmStatic fun subtleColor(composer: Composer): Long = composer.consume(localColors).accent.value.toLong()
    /** The shared compose hub's colours (app/ui2/ComposeBlock.kt) and the settings rows' (SettingsLambda), packed: the texts, white on the accent, the muted fill. */
    @JvmStatic fun textPrimary(composer: Composer): Long = textColor(composer)
    @JvmStatic fun textSecondary(composer: Composer): Long = secondaryTextColor(composer)
    @JvmStatic fun onAccent(@Suppress("UNUSED_PARAMETER") composer: Composer): Long = Color.White.value.toLong()
    /** White on the accent, as app/ui/screens/ScreenLambda.kt's currency chips read it. */
    @JvmStatic fun onAccentColor(composer: Composer): Long = onAccent(composer)
    @JvmStatic fun surfaceMuted(composer: Composer): Long = surfaceVariant(composer)
    /** app/layout/ComposeLambda.kt's dialog titles and the auto-pay button fill, packed. */
    @JvmStatic fun titleColor(composer: Composer): Long = textColor(composer)
    @JvmStatic fun buttonColor(composer: Composer): Long = accent(composer)
    /** The outline colour, packed, as Java reads it (`AppTheme.getOutlineColor(composer)`, ActionButtonLambda); Kotlin keeps
     * the `getOutlineColor` extensions of app.category (a Color) and app.ui (packed). */
    @JvmStatic @JvmName("getOutlineColor") fun outlineColorPacked(composer: Composer): Long = composer.consume(localColors).outline.value.toLong()
    /** app/category/ComposeContentLambda.kt's colours: the paste hint (muted text), a selected option card, the search icon. */
    @JvmStatic fun hintColor(composer: Composer): Long = mutedText(composer)
    @JvmStatic fun selectedColor(composer: Composer): Long = accent(composer)
    @JvmStatic fun iconColor(composer: Composer): Long = textColor(composer)

    /** The shopping item row's colours (app/ledger/ui/CleanCardContent.kt), packed (its unchecked box is textSecondary above): a
     * ticked item's badges (muted text), an open item's label and amount badges (primary text, the green accent). */
    @JvmStatic fun textMuted(composer: Composer): Long = mutedText(composer)
    @JvmStatic fun labelColor(composer: Composer): Long = textColor(composer)
    @JvmStatic fun amountColor(composer: Composer): Long = accent(composer)
    /** The pay dialog's "Owed" chip (app/category/RecordDialogContent.kt), packed: the warning pill's roles. */
    @JvmStatic fun owedChipContainer(composer: Composer): Long = refundChipContainer(composer)
    @JvmStatic fun onOwedChipContainer(composer: Composer): Long = onRefundChipContainer(composer)
}

/** The theme colours under the name app/ledger/ui/PaymentReviewSection.kt calls them by (`ThemeColors.accent(composer)`). */
typealias ThemeColors = AppTheme

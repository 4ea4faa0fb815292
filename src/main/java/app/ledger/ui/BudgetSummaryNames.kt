package app.ledger.ui

import androidx.compose.runtime.Composer
import app.theme.AppTheme
import app.theme.localColors

// The colours the safe-to-spend card (BudgetSummaryCard) reads from AppTheme, packed, from the palette
// ProvideTheme supplies (AppColors' field names are scrambled: `container` is the error role, `onSurface`
// the warning, `secondary` the accent container, `subtle` the green accent, `divider` the progress track).

private fun colors(composer: Composer) = composer.consume(localColors)

/** Over budget. */
fun AppTheme.getNegativeColor(composer: Composer): Long = colors(composer).container.value.toLong()

/** Behind the month's pace. */
fun AppTheme.getWarningColor(composer: Composer): Long = colors(composer).onSurface.value.toLong()

/** The "ahead of pace" status background. */
fun AppTheme.getAccentContainerColor(composer: Composer): Long = colors(composer).secondary.value.toLong()

/** The bar's track. */
fun AppTheme.getTrackColor(composer: Composer): Long = colors(composer).divider.value.toLong()

/** The bar's safe-to-spend segment. */
fun AppTheme.getSafeColor(composer: Composer): Long = colors(composer).subtle.value.toLong()

/** The legend's "Spent" text: the spent segment's colour (chart colour 1). */
fun AppTheme.getSpentLabelColor(composer: Composer): Long = colors(composer).recentFill[1].value.toLong()

/** The legend's "Bills" text: the bills segment's colour (chart colour 2). */
fun AppTheme.getBillsLabelColor(composer: Composer): Long = colors(composer).recentFill[2].value.toLong()

/** The legend's "Safe" text: the safe segment's colour. */
fun AppTheme.getSafeLabelColor(composer: Composer): Long = getSafeColor(composer)

/** The chart palette: AppColors' five categorical chart colours (`recentFill`), boxed as R8's z1.t_2. */
class ChartPalette(val chartColors: List<Any>)

fun AppTheme.getChartPalette(composer: Composer): ChartPalette =
    ChartPalette(colors(composer).recentFill.map { z1.t_2(it.value.toLong()) })

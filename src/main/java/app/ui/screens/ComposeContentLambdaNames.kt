package app.ui.screens

import androidx.compose.runtime.Composer
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.localColors

// The palette roles app/ui/screens/ComposeContentLambda.kt reads, packed (AppColors' names are scrambled: `secondary`
// is the accent container, `subtle` the accent, `outline` the divider line).

fun AppTheme.selectedContainer(composer: Composer): Long = composer.consume(localColors).secondary.value.toLong()
fun AppTheme.selectedContent(composer: Composer): Long = composer.consume(localColors).subtle.value.toLong()
fun AppTheme.highlight(composer: Composer): Long = composer.consume(localColors).highlight.value.toLong()
fun AppTheme.divider(composer: Composer): Long = composer.consume(localColors).outline.value.toLong()

val AppColors.buttonText: Long get() = onPrimary.value.toLong()
val AppColors.chipSurface: Long get() = card.value.toLong()

/** "3 bills": FinanceUtils' counted word under the name the waiting-bills notice calls. */
fun app.finance.FinanceUtils.plural(count: Int, singular: String): String = pluralize(count, singular)

package app.ledger.ui

import androidx.compose.runtime.Composer
import app.theme.AppTheme

/** The palette's composition local under the name ActionButtonContent reads it by (`AppTheme.localColors`). */
val AppTheme.localColors get() = app.theme.localColors

/** The outline colour (AppColors' `outline`), packed, as ActionButtonContent's "Clear All" and "Delete" labels take it. */
fun AppTheme.getOutlineColor(composer: Composer): Long = composer.consume(app.theme.localColors).outline.value.toLong()

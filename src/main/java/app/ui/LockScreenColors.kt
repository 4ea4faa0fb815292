package app.ui

import androidx.compose.runtime.Composer
import app.theme.AppTheme
import app.theme.localColors

/**
 * The outline colour packed, as the delete-category dialog's "Delete" label (ComposeContentLambda) reads it. An
 * extension of this package: app.category's `getOutlineColor` gives the same colour as a Color.
 */
fun AppTheme.getOutlineColor(composer: Composer): Long = composer.consume(localColors).outline.value.toLong()

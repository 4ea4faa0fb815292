package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// The palette under the names the spending heatmap (SpendingHeatmapContent) reads.

/** The outline of an empty day and of the legend's lowest shade (AppColors' `border`). */
@Composable
fun borderColor(): Color = localColors.current.border

/** The surface of the heatmap's mode switch and selected-day card. */
@Composable
fun cardSurface(): Color = AppTheme.cardSurface

/** Figures in tabular digits, so amounts line up. */
val numericTextStyle: TextStyle = TextStyle(fontFeatureSettings = "tnum")

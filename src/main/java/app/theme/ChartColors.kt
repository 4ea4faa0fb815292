package app.theme

import androidx.compose.ui.graphics.Color

/** The forecast chart's band, zero line and projection colour (ChartPathDrawer). */
val SapphireBlue = Color(0xFF0F52BA)

@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.layout.function

/** The invented-package name of material3's TooltipState (`z0.k9_2`, its members there). */
typealias k9_2 = z0.k9_2

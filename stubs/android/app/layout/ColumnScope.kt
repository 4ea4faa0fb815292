package app.layout

/** The invented package's name of foundation-layout's ColumnScope. */
typealias ColumnScope = androidx.compose.foundation.layout.ColumnScope

package app.layout

import androidx.compose.foundation.layout.ColumnScope

// foundation's layout statics under the invented names of app/category/TransactionEditSheet.kt (members in package layout).
typealias ColumnArea = ColumnScope
typealias Arrangements = layout.Arrangements
typealias ColumnPolicies = layout.ColumnPolicies

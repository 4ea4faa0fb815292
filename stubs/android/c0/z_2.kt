package c0

/** R8's name of foundation-layout `ColumnScope` (the receiver of column content lambdas). */
typealias z_2 = androidx.compose.foundation.layout.ColumnScope

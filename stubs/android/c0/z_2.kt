package c0

/** R8's `c0.z_2`: foundation's `ColumnScope`, the receiver of a column's content. */
typealias z_2 = androidx.compose.foundation.layout.ColumnScope

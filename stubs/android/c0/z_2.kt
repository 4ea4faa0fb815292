package c0

/**
 * Bridge for R8's `c0.z_2`: foundation's `ColumnScopeInstance`, the receiver of Column and Card content. As a type it is
 * its public face ColumnScope; the instance `c0.z_2.a` is in package `c0.z_2`.
 */
typealias z_2 = androidx.compose.foundation.layout.ColumnScope

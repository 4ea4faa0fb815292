package c0

/**
 * Bridge for R8's `c0.c2_2`: foundation's `RowScopeInstance`, the receiver of Row and Button content. As a type it is
 * its public face RowScope; the static `c0.c2_2.a(w)` (R8's outline of `Modifier.weight(w)`) is in package `c0.c2_2`.
 */
typealias c2_2 = androidx.compose.foundation.layout.RowScope

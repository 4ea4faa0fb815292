package e0

/**
 * Bridge for foundation's `LazyItemScope` as R8 left it: item content casts its receiver to `e0.c_2`; the static
 * `e0.c_2.a(scope)` (`fillParentMaxWidth` on the plain Modifier) is in package `e0.c_2`.
 */
typealias c_2 = androidx.compose.foundation.lazy.LazyItemScope

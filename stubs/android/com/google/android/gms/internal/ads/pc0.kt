@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.google.android.gms.internal.ads

import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider

/**
 * R8 moved foundation's `LazyGridMeasuredLineProvider` under this name (`pc0`): `a(startSlot, span)` is its
 * childConstraints (packed Constraints), `e` its span layout provider.
 */
typealias pc0 = LazyGridMeasuredLineProvider

fun LazyGridMeasuredLineProvider.a(startSlot: Int, span: Int): Long = childConstraints(startSlot, span).value

val LazyGridMeasuredLineProvider.e: LazyGridSpanLayoutProvider
    get() = LazyGridMeasuredLineProvider::class.java.getDeclaredField("spanLayoutProvider").apply { isAccessible = true }.get(this) as LazyGridSpanLayoutProvider

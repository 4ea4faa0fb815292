/*
 * Wraps Compose State reads in lambdas, so each value is read when the lambda is invoked rather
 * than when it is built.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.navigation.NavBackStackEntry
import defaults.OffsetDefaults

internal fun isPositive(value: State<Float>): () -> Boolean = { value.value > 0f }

/**
 * Keeps only the back-stack entries whose destination uses the navigator named "composable".
 */
internal fun composableEntries(entries: State<List<NavBackStackEntry>>): () -> List<NavBackStackEntry> = {
    entries.value.filter { it.destination.navigatorName == "composable" }
}

internal fun currentOffset(offset: State<Offset>): () -> Offset = { offset.value }

internal fun currentHandleOffset(offset: State<Offset>): () -> Offset = {
    OffsetDefaults.spec
    offset.value
}

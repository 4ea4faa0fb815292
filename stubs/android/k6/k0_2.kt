@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package k6

import androidx.compose.material.icons.outlined.Home

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.outlined.Payments
import androidx.compose.material.icons.filled.Clear
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.raltezo.ui.uncheckedCast

/**
 * Bridge for R8's shape of foundation `LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement,
 * horizontalAlignment, flingBehavior, userScrollEnabled, overscrollEffect, content)` (`f`) and `LazyRow(modifier, state,
 * contentPadding, reverseLayout, horizontalArrangement, verticalAlignment, flingBehavior, userScrollEnabled,
 * overscrollEffect, content)` (`g`): R8 dropped `reverseLayout` (always false); the default mask keeps the real
 * positions (0 modifier, 1 state, 2 contentPadding, 3 reverseLayout, 4 arrangement, 5 alignment, 6 flingBehavior,
 * 7 userScrollEnabled, 8 overscrollEffect): an argument whose bit is set takes the library's default.
 */
object k0_2 {
    /** The material-icons `Icons.Outlined.Home` getter (the drawer's Home entry). */
    @JvmStatic
    fun E(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Outlined.Home
    /** The material-icons `Icons.Outlined.Payments` getter (the settings' currency row). */
    @JvmStatic
    fun G(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Outlined.Payments
    /** The material-icons `Icons.Filled.Clear` getter (the search field's "Clear search" icon). */
    @JvmStatic
    fun C(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.Clear

    /** R8's kotlin.ranges `coerceAtLeast(value, minimum)` (app/finance/SeriesMapper.kt's forecast day). */
    @JvmStatic
    fun <T : Comparable<T>> K(value: T, minimum: T): T = value.coerceAtLeast(minimum)

    /** R8's kotlin.ResultKt.throwOnFailure: rethrows the failure a resumed coroutine's result carries. */
    @JvmStatic
    fun Q(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }

    /** R8's kotlin.ResultKt.createFailure: the failure a `runCatching` result holds. */
    @JvmStatic
    fun t(exception: Throwable): Any = createFailure(exception)

    @JvmStatic
    fun f(
        modifier: Modifier?, state: Any?, contentPadding: Any?, verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, overscrollEffect: Any?,
        content: (LazyListScope) -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) {
        val column: @Composable () -> Unit = {
            LazyColumn(
                modifier = if (defaults and 1 != 0) Modifier else modifier ?: Modifier,
                state = if (defaults and 2 != 0) rememberLazyListState() else state as LazyListState,
                contentPadding = if (defaults and 4 != 0) PaddingValues(0.dp) else contentPadding as PaddingValues,
                verticalArrangement = if (defaults and 16 != 0) Arrangement.Top else verticalArrangement ?: Arrangement.Top,
                horizontalAlignment = if (defaults and 32 != 0) Alignment.Start else horizontalAlignment as Alignment.Horizontal,
                flingBehavior = if (defaults and 64 != 0) ScrollableDefaults.flingBehavior() else flingBehavior as FlingBehavior,
                userScrollEnabled = if (defaults and 128 != 0) true else userScrollEnabled,
                overscrollEffect = if (defaults and 256 != 0) rememberOverscrollEffect() else overscrollEffect as OverscrollEffect?,
                content = content,
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(column).invoke(composer, 0)
    }

    @JvmStatic
    fun g(
        modifier: Modifier?, state: Any?, contentPadding: Any?, horizontalArrangement: Arrangement.Horizontal?,
        verticalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, overscrollEffect: Any?,
        content: (LazyListScope) -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) {
        val row: @Composable () -> Unit = {
            LazyRow(
                modifier = if (defaults and 1 != 0) Modifier else modifier ?: Modifier,
                state = if (defaults and 2 != 0) rememberLazyListState() else state as LazyListState,
                contentPadding = if (defaults and 4 != 0) PaddingValues(0.dp) else contentPadding as PaddingValues,
                horizontalArrangement = if (defaults and 16 != 0) Arrangement.Start else horizontalArrangement ?: Arrangement.Start,
                verticalAlignment = if (defaults and 32 != 0) Alignment.Top else verticalAlignment as Alignment.Vertical,
                flingBehavior = if (defaults and 64 != 0) ScrollableDefaults.flingBehavior() else flingBehavior as FlingBehavior,
                userScrollEnabled = if (defaults and 128 != 0) true else userScrollEnabled,
                overscrollEffect = if (defaults and 256 != 0) rememberOverscrollEffect() else overscrollEffect as OverscrollEffect?,
                content = content,
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(row).invoke(composer, 0)
    }
}

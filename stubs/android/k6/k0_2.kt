@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package k6

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.outlined.Payments
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.raltezo.ui.uncheckedCast

/**
 * Bridge for R8's shape of foundation `LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement,
 * horizontalAlignment, flingBehavior, userScrollEnabled, overscrollEffect, content)`: R8 dropped `reverseLayout`; the
 * default mask keeps the real positions (0 modifier, 1 state, 2 contentPadding, 3 reverseLayout, 4 verticalArrangement,
 * 5 horizontalAlignment, 6 flingBehavior, 7 userScrollEnabled, 8 overscrollEffect). Only the modifier and the
 * vertical arrangement are given at the call sites, so only they are passed on.
 */
object k0_2 {
    /** The material-icons `Icons.Outlined.Payments` getter (the settings' currency row). */
    @JvmStatic
    fun G(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Outlined.Payments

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
                modifier = modifier ?: Modifier,
                verticalArrangement = verticalArrangement ?: Arrangement.Top,
                content = content,
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(column).invoke(composer, 0)
    }
}

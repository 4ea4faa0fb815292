@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.lazy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.raltezo.ui.uncheckedCast
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore

// foundation's lazy list internals and the vault's load under the names the widget picker's lambda (WidgetLambda) uses.

typealias LazyItemProvider = androidx.compose.foundation.lazy.LazyListItemProviderImpl
typealias LazyListInterval = androidx.compose.foundation.lazy.LazyListInterval

/** The provider's intervals (intervalContent). */
internal val LazyItemProvider.content get() = intervalContent
internal val LazyGridItemProviderImpl.content get() = intervalContent

/** An interval's item content called with the composer (R8's `d` of the lowered Function4). */
@JvmName("listItem")
internal fun (@Composable LazyItemScope.(Int) -> Unit).d(scope: Any?, index: Int, composer: Composer, changed: Int) =
    uncheckedCast<(Any?, Int, Composer, Int) -> Unit>(this)(scope, index, composer, changed)

@JvmName("gridItem")
internal fun (@Composable LazyGridItemScope.(Int) -> Unit).d(scope: Any?, index: Int, composer: Composer, changed: Int) =
    uncheckedCast<(Any?, Int, Composer, Int) -> Unit>(this)(scope, index, composer, changed)

internal fun VaultStore.loadSession(): VaultSessionState = load()

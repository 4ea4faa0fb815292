@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package c1

import androidx.compose.runtime.RecomposeScopeImpl

/**
 * Compose runtime slot contents under R8's names, as a slot group's removal sorts them: `h_2` ComposeNodeLifecycleCallback,
 * `n2_2` ReusableRememberObserverHolder, `k2_2` RememberObserverHolder, `z1_2` RecomposeScopeImpl (`e()` release).
 */
typealias h_2 = androidx.compose.runtime.ComposeNodeLifecycleCallback
typealias n2_2 = androidx.compose.runtime.ReusableRememberObserverHolder
typealias k2_2 = androidx.compose.runtime.RememberObserverHolder
typealias z1_2 = RecomposeScopeImpl

fun RecomposeScopeImpl.e() = release()

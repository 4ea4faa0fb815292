@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package v0

/**
 * Compose foundation's `PlatformSelectionBehaviorsImpl` (text selection's classification helper) under R8's
 * name `p_2`; its static `a` lives in package `v0.p_2`.
 */
typealias p_2 = androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl

/** Its private `coroutineContext` (read as `context` by PendingWorkCheck), reached by reflection. */
val p_2.context: kotlin.coroutines.CoroutineContext
    get() = androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl::class.java.getDeclaredField("coroutineContext").apply { isAccessible = true }
        .get(this) as kotlin.coroutines.CoroutineContext

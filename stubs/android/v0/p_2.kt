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

/**
 * What app/voice/ComposeContent.kt kind 4 reads of the classifier (private fields, by reflection): `h` the assistant
 * item's key, `g` the state holding the cached classification (`e`, its mutex, is in lc/c_2.kt: a second `e` here
 * made FlowRunner's CalendarMonth.e ambiguous).
 */
private fun p_2.field(name: String): Any? =
    androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)
val p_2.h: Any get() = field("AssistantItemKey")!!
@Suppress("UNCHECKED_CAST")
val p_2.g: androidx.compose.runtime.State<Any?> get() = field("textClassificationResult\$delegate") as androidx.compose.runtime.State<Any?>

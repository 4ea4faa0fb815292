@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package v0

import androidx.compose.foundation.text.selection.OffsetProvider

/** foundation's selection OffsetProvider under R8's name `l_2`; `a()` its provide, the Offset packed (app/ui/CallbackSwitch.kt kind 25). */
typealias l_2 = OffsetProvider

fun OffsetProvider.a(): Long = provide().packedValue

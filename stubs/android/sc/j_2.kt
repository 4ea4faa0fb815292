@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package sc

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.JsonElementMarker

/**
 * kotlinx-serialization-json's JsonElementMarker (internal) under R8's name `j_2`: `b` its private isUnmarkedNull (set by
 * reflection); SerialDescriptor's `c()` isNullable.
 */
typealias j_2 = JsonElementMarker

private val unmarkedNull = JsonElementMarker::class.java.getDeclaredField("isUnmarkedNull").apply { isAccessible = true }

var JsonElementMarker.b: Boolean
    get() = unmarkedNull.getBoolean(this)
    set(value) = unmarkedNull.setBoolean(this, value)

fun SerialDescriptor.c(): Boolean = isNullable

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package qc

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.hashCodeImpl

/** R8's `qc.n0_2.d(descriptor, typeParams)`: kotlinx.serialization's internal `SerialDescriptor.hashCodeImpl(typeParams)`. */
object n0_2 {
    @JvmStatic
    fun d(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int = descriptor.hashCodeImpl(typeParams)
}

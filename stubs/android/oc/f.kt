@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package oc

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl

/**
 * R8's name of kotlinx.serialization's internal `SerialDescriptorImpl` (a class descriptor built by
 * buildClassSerialDescriptor); `j` is its private typeParametersDescriptors (read by reflection), what its hash lazy
 * (androidx/activity/result/DispatchingCallable.kt kind 17) hashes with.
 */
typealias f = SerialDescriptorImpl

@Suppress("UNCHECKED_CAST")
val SerialDescriptorImpl.j: Array<SerialDescriptor>
    get() = SerialDescriptorImpl::class.java.getDeclaredField("typeParametersDescriptors")
        .apply { isAccessible = true }.get(this) as Array<SerialDescriptor>

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package f1

/** R8's `f1.k_2`: the Compose runtime's SlotWriter (gap-buffer slot table writer). */
typealias k_2 = androidx.compose.runtime.composer.gapbuffer.SlotWriter

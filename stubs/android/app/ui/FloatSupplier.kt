@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.ui

/**
 * The names `app/ui/FloatSupplierAdapter.kt` (material3's SAM adapter over a property reference) gives library types:
 * `FloatSupplier` is material3's internal FloatProducer, `ValueReference` Kotlin's PropertyReference0.
 */
typealias FloatSupplier = androidx.compose.material3.internal.FloatProducer
typealias ValueReference = kotlin.jvm.internal.PropertyReference0

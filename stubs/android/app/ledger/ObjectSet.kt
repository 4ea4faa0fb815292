@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.ledger

import androidx.collection.ScatterSet

/** The invented name of androidx.collection's `ScatterSet`, whose slot arrays its copied forEach reads (`values` = elements; `metadata` is its own). */
typealias ObjectSet = ScatterSet<Any?>

val ScatterSet<Any?>.values: Array<Any?> get() = elements

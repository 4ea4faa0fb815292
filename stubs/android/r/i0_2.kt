@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet

/**
 * Bridge for androidx.collection's `MutableScatterSet` as R8 left it (`r.i0_2`): the fields `a` metadata and
 * `b` elements (the set's published open-addressing arrays), `a(element)` add and `i(element)` remove; and
 * `g(key)`, MutableScatterMap's get.
 */
typealias i0_2 = MutableScatterSet<*>

val MutableScatterSet<*>.a: LongArray get() = metadata
val MutableScatterSet<*>.b: Array<Any?> get() = elements

@Suppress("UNCHECKED_CAST")
fun MutableScatterSet<*>.a(element: Any?): Boolean = (this as MutableScatterSet<Any?>).add(element)

@Suppress("UNCHECKED_CAST")
fun MutableScatterSet<*>.i(element: Any?): Boolean = (this as MutableScatterSet<Any?>).remove(element)

@Suppress("UNCHECKED_CAST")
fun MutableScatterMap<*, *>.g(key: Any?): Any? = (this as MutableScatterMap<Any?, Any?>)[key]

/** `r.i0_2()`: a new empty MutableScatterSet (the alias above is star-projected, so it builds none). */
fun i0_2(): MutableScatterSet<Any?> = MutableScatterSet()

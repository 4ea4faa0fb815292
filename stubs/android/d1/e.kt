@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package d1

import androidx.compose.runtime.collection.MutableVector

/** R8's names on the Compose runtime's MutableVector (`e`): `r` its size, `p` its content array, `a(i, e)` add at index. */
typealias e = MutableVector<Any?>

val MutableVector<Any?>.r: Int get() = size
val MutableVector<Any?>.p: Array<Any?> get() = this.content
fun MutableVector<Any?>.a(index: Int, element: Any?) = add(index, element)

/** `c(element)`: add (a slot group's removal collecting the instances that leave the composition). */
fun MutableVector<Any?>.c(element: Any?) = add(element)

package fb

/** R8's `fb.z_2`: kotlin's IntIterator (an `indices` range's iterator, read with nextInt()). */
typealias z_2 = kotlin.collections.IntIterator

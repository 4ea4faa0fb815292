package p5

/** R8's `p5.j_2`: Room's PooledConnection. */
typealias j_2 = androidx.room.PooledConnection

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package p5

import androidx.room.coroutines.PassthroughConnectionPool
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver

/**
 * R8's name of Room's `PassthroughConnectionPool` (a pool over a driver that pools itself): `p` its driver and `q` its
 * file name (private fields, read by reflection), and on a driver `e(fileName)` is open, as the pool's connection lazy
 * (androidx/activity/result/DispatchingCallable.kt kind 24) calls them.
 */
typealias p_2 = PassthroughConnectionPool

private fun poolField(pool: PassthroughConnectionPool, name: String): Any? =
    PassthroughConnectionPool::class.java.getDeclaredField(name).apply { isAccessible = true }.get(pool)

val PassthroughConnectionPool.p: SQLiteDriver get() = poolField(this, "driver") as SQLiteDriver
val PassthroughConnectionPool.q: String get() = poolField(this, "fileName") as String

fun SQLiteDriver.e(fileName: String): SQLiteConnection = open(fileName)

package app.db.statement

import androidx.room.RoomSQLiteQuery

/**
 * The invented package's name of Room's RoomSQLiteQuery and its binding arrays (bindingTypes, private, is read by
 * reflection), as app.lazy.MultiLambda kind 2 binds them.
 */
typealias BindArgs = RoomSQLiteQuery

private val bindingTypes = RoomSQLiteQuery::class.java.getDeclaredField("bindingTypes").apply { isAccessible = true }

val RoomSQLiteQuery.types: IntArray get() = bindingTypes.get(this) as IntArray
val RoomSQLiteQuery.longs: LongArray get() = longBindings
val RoomSQLiteQuery.doubles: DoubleArray get() = doubleBindings
val RoomSQLiteQuery.strings: Array<String?> get() = stringBindings
val RoomSQLiteQuery.blobs: Array<ByteArray?> get() = blobBindings

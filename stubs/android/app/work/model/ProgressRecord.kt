package app.work.model

import androidx.room.RoomDatabase
import androidx.work.impl.model.WorkProgressDao

/** WorkManager's WorkProgress row; `database` is the generated DAO's private `__db` (read reflectively), as R8 inlined it. */
typealias ProgressRecord = androidx.work.impl.model.WorkProgress

val WorkProgressDao.database: RoomDatabase
    get() = javaClass.getDeclaredField("__db").apply { isAccessible = true }.get(this) as RoomDatabase

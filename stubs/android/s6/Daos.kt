/*
 * Each `b` getter looks its field up again on every read, by exact name on the DAO's own class, so
 * a DAO whose generated field is named otherwise throws NoSuchFieldException at run time rather
 * than failing to compile.
 */
package s6

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.Dependency
import androidx.work.impl.model.DependencyDao_Impl
import androidx.work.impl.model.Preference
import androidx.work.impl.model.PreferenceDao_Impl
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.SystemIdInfoDao_Impl
import androidx.work.impl.model.WorkName
import androidx.work.impl.model.WorkNameDao_Impl
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.model.WorkProgressDao_Impl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.model.WorkTag
import androidx.work.impl.model.WorkTagDao_Impl

/**
 * WorkManager's Room DAOs and rows under R8's names (`c_2`/`a_2` Dependency, `e`/`d_2` Preference, `i_2`/`g_2`
 * SystemIdInfo, `l_2`/`k_2` WorkName, `n_2`/`m_2` WorkProgress, `r_2` WorkSpecDao (its row `p_2` is in p_2.kt),
 * `t_2`/`s_2` WorkTag). R8's `b` on a DAO is its private `__insertAdapterOf<Row>` (read reflectively), `A(connection,
 * row)` the adapter's insert.
 */
typealias c_2 = DependencyDao_Impl
typealias a_2 = Dependency
typealias e = PreferenceDao_Impl
typealias d_2 = Preference
typealias i_2 = SystemIdInfoDao_Impl
typealias g_2 = SystemIdInfo
typealias l_2 = WorkNameDao_Impl
typealias k_2 = WorkName
typealias n_2 = WorkProgressDao_Impl
typealias m_2 = WorkProgress
typealias r_2 = WorkSpecDao_Impl
typealias t_2 = WorkTagDao_Impl
typealias s_2 = WorkTag

val c_2.b: EntityInsertAdapter<Dependency> get() = insertAdapter(this, "Dependency")
val e.b: EntityInsertAdapter<Preference> get() = insertAdapter(this, "Preference")
val i_2.b: EntityInsertAdapter<SystemIdInfo> get() = insertAdapter(this, "SystemIdInfo")
val l_2.b: EntityInsertAdapter<WorkName> get() = insertAdapter(this, "WorkName")
val n_2.b: EntityInsertAdapter<WorkProgress> get() = insertAdapter(this, "WorkProgress")
val r_2.b: EntityInsertAdapter<WorkSpec> get() = insertAdapter(this, "WorkSpec")
val t_2.b: EntityInsertAdapter<WorkTag> get() = insertAdapter(this, "WorkTag")

fun <T> EntityInsertAdapter<T>.A(connection: SQLiteConnection, row: T) = insert(connection, row)

@Suppress("UNCHECKED_CAST")
private fun <T> insertAdapter(dao: Any, row: String): EntityInsertAdapter<T> =
    dao.javaClass.getDeclaredField("__insertAdapterOf$row").apply { isAccessible = true }.get(dao) as EntityInsertAdapter<T>

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands in for: the Compose runtime's slot-table walk behind GapComposer.stackTraceForValue, as
// app/ledger/ui/LambdaDispatcher.kt kind 12 names it: the composer, its slot table (a private field, by reflection),
// SlotReader, slotAnchor (a private top-level function, through its public synthetic accessor), traceForGroup and
// the parent trace. RememberObserverHolder, ObjectLocation and ComposeStackTrace are internal to the runtime, so the
// call site cannot name them: a holder is unwrapped through `unwrap()` on any slot value, and the found position and
// the trace are the two small classes below; internal types stay inside the wrappers.
package app.support.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.composer.gapbuffer.SlotReader
import androidx.compose.runtime.composer.gapbuffer.SlotTable
import androidx.compose.runtime.tooling.traceForGroup

typealias CompositionTraceSource = Composer
typealias ObserverHolder = Any

/** The observer a RememberObserverHolder slot wraps; null for any other value. */
fun Any.unwrap(): Any? = (this as? RememberObserverHolder)?.wrapped

data class SlotPosition(val group: Int, val slot: Int?)

class SourceTrace(val frames: List<Any?>, val hasSourceInformation: Boolean)

val Composer.composer: TraceComposer get() = TraceComposer(this as GapComposer)

class TraceComposer internal constructor(private val composer: GapComposer) {
    val slotTable: TraceTable
        get() = TraceTable(
            GapComposer::class.java.getDeclaredField("slotTable").apply { isAccessible = true }.get(composer) as SlotTable
        )
    val isComposing: Boolean get() = composer.isComposing
    fun parentTrace(): List<Any?> = composer.parentStackTrace()
}

class TraceTable internal constructor(private val table: SlotTable) {
    val groupsSize: Int get() = table.groupsSize
    fun openReader(): TraceReader = TraceReader(table, table.openReader())
}

class TraceReader internal constructor(private val table: SlotTable, internal val reader: SlotReader) {
    val groups: IntArray get() = table.groups
    val groupsSize: Int get() = table.groupsSize
    val slotsSize: Int get() = table.slotsSize
    fun hasObjectKey(group: Int): Boolean = reader.hasObjectKey(group)
    fun groupObjectKey(group: Int): Any? = reader.groupObjectKey(group)
    fun groupGet(group: Int, slot: Int): Any? = reader.groupGet(group, slot)
    fun close() = reader.close()
}

fun slotAnchor(groups: IntArray, group: Int): Int =
    Class.forName("androidx.compose.runtime.composer.gapbuffer.SlotTableKt")
        .getMethod("access\$slotAnchor", IntArray::class.java, Int::class.javaPrimitiveType)
        .invoke(null, groups, group) as Int

fun traceFromSlot(reader: TraceReader, group: Int, slot: Int?): List<Any?> =
    reader.reader.traceForGroup(group, slot)

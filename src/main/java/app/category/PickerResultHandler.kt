/*
 * Adapts one callback to a single untyped function, where kind decides how the argument is
 * handled. Kinds 0 to 3 treat it as a picker result and forward only a non-null Uri. Kinds 4 to 6
 * cast it to a snapshot id set, a Long or a traversable node, and any other kind builds a
 * DrawerState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.category

import android.net.Uri

import androidx.activity.result.ActivityResult
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.snapshots.openSnapshots
import androidx.compose.ui.node.TraversableNode
import app.gesture.GestureNode
import app.gesture.*
import androidx.compose.runtime.snapshots.*

class PickerResultHandler(
    private val kind: Int,
    private val callback: Function1<*, Any?>,
) : (Any?) -> Any? {

    // The callback's parameter type depends on the kind
    @Suppress("UNCHECKED_CAST")
    private val block: (Any?) -> Any?
        get() = callback as (Any?) -> Any?

    private fun invoke(
        uri: Uri?,
    ) {
        if (uri != null) {
            block(uri)
        }
    }

    private fun invoke(
        result: ActivityResult,
    ) {
        // A result without a data Uri forwards nothing.
        val uri = result.data?.data
        if (uri != null) {
            block(uri)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
    ): Any? = when (kind) {
        0 -> invoke(p1 as Uri?)
        1 -> invoke(p1 as Uri?)
        2 -> invoke(p1 as ActivityResult)
        3 -> invoke(p1 as Uri?)
        4 -> {
            // The snapshot returned by the callback has its id added to openSnapshots while lock
            // is held, and is then returned.
            val snapshot = block(p1 as SnapshotIdSet) as Snapshot
            synchronized(lock) {
                openSnapshots = openSnapshots.set(snapshot.id)
            }
            snapshot
        }
        5 -> block(p1 as Long)
        6 -> {
            val node = p1 as TraversableNode
            // A node that is not a GestureNode throws; otherwise the callback receives its state
            // and must return a Boolean.
            if (node !is GestureNode) {
                throw IllegalStateException("Node is not a GestureNode instance")
            }
            block(node.state) as Boolean
        }
        else -> DrawerState(p1 as DrawerValue, callback as (DrawerValue) -> Boolean)
    }
}

/*
 * Records a bill split among friends, and separately flings along a scroll axis while keeping the
 * leftover velocity. The split path validates the shares, writes them through SplitBillRecorder on
 * the database, then queues a sync and reports either the friend count or a generic failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ledger.actions

import app.finance.FinanceUtils
import app.finance.FriendShare
import app.ledger.model.SplitBillRecorder
import com.raltezo.app.work.SyncWorker
import y.b2_2
import y.v2
import y.x2_2
import y.a
import y.c
import y.d

suspend fun splitBill(screen: MainViewModel, groupId: String, title: String, subtitle: String?, totalAmount: Long, ownShare: Long, shares: ArrayList<FriendShare>): Unit{
    val database = screen.database
    val currentTimeMillis = System.currentTimeMillis()
    // A non-null result from validateSplit rejects the split, so nothing is written.
    val ok = if (FinanceUtils.validateSplit(totalAmount, ownShare, shares) != null) false else ub.a_2.N(database, SplitBillRecorder(database, title, groupId, ownShare, subtitle, currentTimeMillis, shares, null))
    val messages = screen.messageState
    if (ok) {
        SyncWorker.Companion.enqueue(screen.app)
        messages.value = String.format("Bill split with %s", FinanceUtils.pluralize(shares.size, "friend"))
    } else {
        // Rejected validation and a false result from the write both end up with this same
        // message.
        messages.value = String.format("The bill could not be split")
    }
}

// Flings along the scroll axis and stores the velocity that is left over in [result].
suspend fun flingInScope(scope: v2, logic: x2_2, result: kotlin.jvm.internal.v_2, available: Long): Unit{
    // reverseScope wraps logic and scope under case 2; it is the scope passed to the fling
    // behavior below.
    val reverseScope = e0.v_2(2, logic, scope)
    val flingBehavior = logic.c
    val previous = result.p
    val velocity = logic.d(if (logic.d == b2_2.Horizontal) p3.q_2.b(available) else p3.q_2.c(available))
    val left = logic.d((flingBehavior.a(reverseScope, velocity) as Number).toFloat())
    // The value already in result.p is combined with the leftover, which is placed in one slot
    // depending on the axis, with 0 in the other.
    result.p = if (logic.d == b2_2.Horizontal) p3.q_2.a(previous, left, 0.0F, 2) else p3.q_2.a(previous, 0.0F, left, 1)
}

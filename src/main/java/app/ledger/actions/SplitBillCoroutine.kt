@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ledger.actions

import androidx.room.withTransaction
import app.finance.FinanceUtils
import app.finance.FriendShare
import app.ledger.model.SplitBillRecorder
import com.raltezo.app.work.SyncWorker
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollingLogic
import kotlin.jvm.internal.Ref

suspend fun splitBill(screen: MainViewModel, title: String, accountId: String, categoryId: String?, totalAmount: Long, ownShare: Long, shares: ArrayList<FriendShare>): Unit{
    val database = screen.database
    val currentTimeMillis = System.currentTimeMillis()
    // A non-null result from validateSplit means the split is invalid, and nothing is written.
    val ok = if (FinanceUtils.validateSplit(totalAmount, ownShare, shares) != null) false else database.withTransaction { SplitBillRecorder(database, accountId, title, ownShare, categoryId, currentTimeMillis, shares).record() }
    val messages = screen.messageState
    // A sync is queued only after the split was recorded.
    if (ok) {
        SyncWorker.Companion.enqueue(screen.app)
        messages.value = String.format("Bill split with %s", FinanceUtils.pluralize(shares.size, "friend"))
    } else {
        messages.value = String.format("The bill could not be split")
    }
}

// Flings along the scroll axis and stores the velocity that is left over in [result].
suspend fun flingInScope(scope: NestedScrollScope, logic: ScrollingLogic, result: Ref.LongRef, available: Long): Unit{
    // The fling runs in a scope built from logic and scope, not in scope itself.
    val reverseScope = e0.v_2(2, logic, scope)
    // The logic's private flingBehavior is read by reflection (its accessor is synthetic).
    val flingBehavior = ScrollingLogic::class.java.getDeclaredField("flingBehavior").also { it.isAccessible = true }.get(logic) as FlingBehavior
    val previous = result.element
    val velocity = with(logic) { (if (!logic.isVertical()) p3.q_2.b(available) else p3.q_2.c(available)).reverseIfNeeded() }
    val left = with(logic) { with(flingBehavior) { reverseScope.performFling(velocity) }.reverseIfNeeded() }
    // The velocity left over is stored back into result, replacing what it held.
    result.element = if (!logic.isVertical()) p3.q_2.a(previous, left, 0.0F, 2) else p3.q_2.a(previous, 0.0F, left, 1)
}

/*
 * Bundles many small callbacks into one function object: caseIndex picks a branch of invoke, and
 * the two captured values, cast differently in each branch, supply what that branch needs
 * alongside the single argument. The branches rewrite Compose text or selection state, start
 * coroutines on a view model scope or another captured scope, run SQLite statements on a
 * connection given as the argument, or pass values on to other objects. Most branches return Unit.
 * Case 15 returns a changed-row count, case 19 an empty string, and several others the result of
 * their last call. Pairing a case with captures of the wrong type throws ClassCastException at the
 * cast.
 */
package app.ledger.ui

import a0.*
import b2.*
import fc.*
import s2.*
import s6.*
import u.*
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import app.finance.Forecast
import app.finance.Story
import app.ledger.domain.WalletFormatters
import app.ledger.domain.isValidUpiId
import app.ledger.model.Account
import app.ledger.model.Debt
import app.ledger.model.Holding
import app.ledger.model.SavingsGoal
import app.ledger.model.TxType
import app.ledger.actions.MainViewModel
import kotlin.enums.EnumEntries
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * caseIndex is fixed at construction and chooses the branch on every call, so one instance always
 * behaves as a single callback whose argument type is set by its case.
 */
class ActionDispatcher(
    val caseIndex: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Any caseIndex not listed, including values above 28 or below 0, falls through to the
        // drawing branch at the end.
        return when (caseIndex) {
            0 -> {
                // Cases 0, 1 and 2 share one shape: the typed text is sanitized with the captured
                // account's, goal's or debt's currency, and the field state holds the sanitized
                // text, not the raw input.
                val account = firstCapture as Account
                val amountExpr = secondCapture as MutableState<String>
                amountExpr.value = WalletFormatters.sanitizeAmount(arg as String, account.currency, null)
                Unit
            }
            1 -> {
                val goal = firstCapture as SavingsGoal
                val addAmtExpr = secondCapture as MutableState<String>
                addAmtExpr.value = WalletFormatters.sanitizeAmount(arg as String, goal.currency, null)
                Unit
            }
            2 -> {
                val debt = firstCapture as Debt
                val payAmtExpr = secondCapture as MutableState<String>
                payAmtExpr.value = WalletFormatters.sanitizeAmount(arg as String, debt.currency, null)
                Unit
            }
            3 -> {
                val viewModel = firstCapture as MainViewModel
                val debt = secondCapture as Debt
                val v = arg as String
                val id = debt.id
                // An invalid UPI id is ignored without feedback; only a valid one launches
                // saveDebtUpi, with the debt id read before the coroutine starts.
                if (v.isValidUpiId()) {
                    viewModel.viewModelScope.launch { viewModel.saveDebtUpi(id, v) }
                }
                Unit
            }
            4 -> {
                val viewModel = firstCapture as MainViewModel
                val forecast = secondCapture as Forecast
                val story = arg as Story
                val componentLeft = story.id
                val today = forecast.today
                // The token joins the story id and the forecast day, so a story with id "budget"
                // gets "budget:" followed by today's string and can be marked again on a later
                // day.
                val seenToken = "$componentLeft:$today"
                val seenDate = today.toString()
                val sessionState = viewModel.sessionState
                // Each story is marked as seen at most once per day
                if (!sessionState.value.seenStories.contains(seenToken)) {
                    sessionState.value = viewModel.sessionStore.update { it.markStorySeen(seenToken, seenDate) }
                }
                Unit
            }
            5 -> {
                val holding = firstCapture as Holding
                val amountExpr = secondCapture as MutableState<String>
                // Unlike cases 0 to 2, the holding amount goes through the two-argument
                // sanitizeAmount call.
                amountExpr.value = WalletFormatters.sanitizeAmount(arg as String, holding.currency)
                Unit
            }
            6 -> {
                val entries = firstCapture as EnumEntries<*>
                val selectedTxTypes = secondCapture as MutableState<Set<Any?>>
                // Works as a select-all toggle: true selects every entry of the captured enum, and
                // false clears the set.
                selectedTxTypes.value = if (arg as Boolean) entries.toSet() else emptySet()
                Unit
            }
            7 -> {
                val txType = firstCapture as TxType
                val selectedTxTypes = secondCapture as MutableState<Set<TxType>>
                // Adding a type passes the enlarged set through TxType.normalize, while removing
                // one subtracts it directly without normalizing.
                selectedTxTypes.value = if (arg as Boolean) {
                    TxType.normalize(selectedTxTypes.value + txType)
                } else {
                    selectedTxTypes.value - txType
                }
                Unit
            }
            8 -> {
                val onConfirm = firstCapture as (Any?) -> Any?
                val showDialog = secondCapture as MutableState<Any?>
                val v = arg as Boolean
                // onConfirm always receives the choice first; the dialog state is set to null only
                // on true, so false leaves it unchanged.
                onConfirm(v)
                if (v) showDialog.value = null
                Unit
            }
            9 -> {
                val job: Job = firstCapture as dc.a0_2
                val channel = secondCapture as fc.r_2
                // The captured job is cancelled before the argument is handed to the second
                // capture.
                job.cancel(null)
                (channel as fc.q_2).j(arg as o6.c_2)
                Unit
            }
            10 -> {
                // Cases 10 to 14, 16 and 18 share this shape: the connection argument and the
                // second capture go to A on the first capture's b field.
                val dao = firstCapture as s6.c_2
                dao.b.A(arg as SQLiteConnection, secondCapture as s6.a_2)
                Unit
            }
            11 -> {
                val dao = firstCapture as s6.e
                dao.b.A(arg as SQLiteConnection, secondCapture as s6.d_2)
                Unit
            }
            12 -> {
                val dao = firstCapture as s6.i_2
                dao.b.A(arg as SQLiteConnection, secondCapture as s6.g_2)
                Unit
            }
            13 -> {
                val dao = firstCapture as s6.l_2
                dao.b.A(arg as SQLiteConnection, secondCapture as s6.k_2)
                Unit
            }
            14 -> {
                val dao = firstCapture as s6.n_2
                dao.b.A(arg as SQLiteConnection, secondCapture as s6.m_2)
                Unit
            }
            15 -> {
                val state = firstCapture as k6.j0_2
                val id = secondCapture as String
                val connection = arg as SQLiteConnection
                // The branch returns the value of this try block, the changed-row count from
                // getTotalChangedRows, not Unit; the state is bound as the Long that cd.l_2.W
                // gives for it.
                val statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?")
                try {
                    statement.bindLong(1, cd.l_2.W(state).toLong())
                    statement.bindText(2, id)
                    statement.step()
                    getTotalChangedRows(connection)
                } finally {
                    // Closing in finally releases the statement even when a bind or step throws.
                    statement.close()
                }
            }
            16 -> {
                val dao = firstCapture as s6.r_2
                dao.b.A(arg as SQLiteConnection, secondCapture as s6.p_2)
                Unit
            }
            17 -> {
                val output = firstCapture as k6.j_2
                val id = secondCapture as String
                val connection = arg as SQLiteConnection
                // Unlike case 15, this update returns Unit and reads no changed-row count; the
                // output is stored as the blob that qe.b_2.Q returns.
                val statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?")
                try {
                    statement.bindBlob(1, qe.b_2.Q(output))
                    statement.bindText(2, id)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            18 -> {
                val dao = firstCapture as s6.t_2
                dao.b.A(arg as SQLiteConnection, secondCapture as s6.s_2)
                Unit
            }
            19 -> {
                // Records where the first match starts and where the last match ends
                val firstReplacement = firstCapture as Ref.IntRef
                val lastReplaceEnd = secondCapture as Ref.IntRef
                // The branch returns an empty string as the value for each match.
                val match = arg as MatchResult
                // -1 means no match has been seen yet; range.last is inclusive, so matches at 2..4
                // and 7..9 leave firstReplacement at 2 and lastReplaceEnd at 10.
                if (firstReplacement.element == -1) {
                    firstReplacement.element = match.range.first
                }
                lastReplaceEnd.element = match.range.last + 1
                ""
            }
            20 -> {
                val holder = firstCapture as u.h0_2
                val entry = secondCapture as u.e0_2
                holder.a.c(entry)
                holder.b.value = true
                // Returns the result of c0.q2_2 with 8 and the same pair; cases 23, 24 and 26 use
                // 9, 10 and 11 in the same way.
                c0.q2_2(8, holder, entry)
            }
            21 -> {
                val scope = firstCapture as CoroutineScope
                val state = secondCapture as u.t1_2
                // CoroutineStart.UNDISPATCHED runs the block on the calling thread until its first
                // suspension, before u.s1_2() is evaluated and returned.
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = d5.x_2(state, null))
                u.s1_2()
            }
            22 -> {
                val scope = secondCapture as CoroutineScope
                val action = arg as () -> Any?
                // Runs directly on the owning thread, otherwise hands the action to the scope
                if (firstCapture === Thread.currentThread()) {
                    action()
                } else {
                    scope.launch(block = a1.k0_2(action, null, 4))
                }
                Unit
            }
            23 -> {
                val state = firstCapture as u.t1_2
                val child = secondCapture as u.t1_2
                state.j.add(child)
                c0.q2_2(9, state, child)
            }
            24 -> {
                c0.q2_2(10, firstCapture as u.t1_2, secondCapture as u.n1_2)
            }
            25 -> {
                val owner = firstCapture as c1.q2_2
                val scope = secondCapture as CoroutineScope
                val thread = Thread.currentThread()
                // The case-22 dispatcher captures the thread current at this call, so later
                // actions arriving on that thread run at once and actions from other threads are
                // launched on scope.
                val observer = q1.r_2(ActionDispatcher(22, thread, scope))
                (owner as u.a1_2).L(observer)
                a1.j0_2(11, owner)
            }
            26 -> {
                val state = firstCapture as u.t1_2
                val listener = secondCapture as u.q1_2
                state.i.add(listener)
                c0.q2_2(11, state, listener)
            }
            27 -> {
                val onDismiss = firstCapture as () -> Any?
                val shouldClose = secondCapture as (() -> Any?)?
                val sheet = arg as n0.g_2
                onDismiss()
                // A null shouldClose means close; otherwise its result, cast to Boolean, decides,
                // and onDismiss has already run in both cases.
                if (if (shouldClose != null) shouldClose() as Boolean else true) {
                    sheet.close()
                }
                Unit
            }
            28 -> {
                (firstCapture as a0.k_2).b(secondCapture as a0.l_2)
                Unit
            }
            else -> {
                val drawScope = arg as s2.h0_2
                drawScope.b()
                // The draw scope's b is called before the captured pair is passed to b2.d_2.z.
                b2.d_2.z(drawScope, firstCapture as z1.i_2, secondCapture as z1.p_2, 0.0f, null, 60)
                Unit
            }
        }
    }
}

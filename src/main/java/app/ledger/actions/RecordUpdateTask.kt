/*
 * Runs one of several unrelated branches chosen by caseIndex. Each branch casts source and key to
 * its own types, reads timestamp as a number (a credit limit, a price, a range or an offset) and
 * may use pending as an extra argument. The class is itself a suspend function of a
 * CoroutineScope, so it can be launched directly. Branches 0 and 1 write a database row, enqueue
 * SyncWorker and emit a message. The others hand values to UI objects. A source, key or pending of
 * the wrong type makes that branch's cast throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ledger.actions

import android.view.textclassifier.TextClassifier
import app.ledger.model.AccountDao
import app.ledger.util.FlowMessages
import com.raltezo.app.work.SyncWorker
import y.v2
import y.x2_2
import a0.a
import app.ledger.model.findAccountById
import app.ledger.model.insertAccount
import dc.O
import gc.p
import kotlinx.coroutines.CoroutineScope
import c1.generic.c1
import r0.a
import y.g
import q0.F

/**
 * pending is mutable and defaults to null. Branches 3, 4 and else cast it to a non-null type, so
 * they need it set through a constructor or withPending before they run.
 */
internal class RecordUpdateTask(private val caseIndex: Int, private val source: Any, private val timestamp: Long, private val key: Any, private var pending: Any? = null)
    : suspend (CoroutineScope) -> Unit
{
    /** R8's shape, as the callers launch it: source, timestamp, key, pending, then caseIndex. */
    constructor(source: Any, timestamp: Long, key: Any, pending: Any?, caseIndex: Int) : this(caseIndex, source, timestamp, key, pending)

    /** Kind 4's shape: the text to classify and its packed range. */
    constructor(source: Any, text: CharSequence, range: Long, pending: Any?, caseIndex: Int) : this(caseIndex, source, range, text, pending)

    /** Sets what kind 4 classifies with (the session's TextClassifier) and returns this task. */
    fun withPending(value: Any?): RecordUpdateTask = apply { pending = value }

    /** Launched as a coroutine block: runs the branch. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke()
    {
        // Copying into locals lets each branch's bare as statements smart-cast s2 and k for the
        // rest of that branch.
        val s2 = source
        val k = key
        when (caseIndex)
        {
            
            // Stores timestamp unchanged as creditLimitMinor, so 50000 becomes 50000, with no
            // floor at zero. A missing or soft-deleted account returns before any write, sync or
            // message.
            0 ->
            {
                
                s2 as MainViewModel
                k as String
                val accountDao: AccountDao = s2.database.accountDao()
                
                val account = accountDao.findAccountById(k) ?: return
                
                if (account.deletedAtEpochMs != null) { return }
                
                val now = System.currentTimeMillis()
                
                val updated = account.copy(creditLimitMinor = timestamp, updatedAtEpochMs = now, pendingSync = true)
                
                s2.database.accountDao().insertAccount(updated)
                
                SyncWorker.enqueue(s2.app)
                
                FlowMessages.emitFormatted("Credit limit updated for \"%s\"", arrayOf<Any?>(account.name), s2.messages, null)
                
            }
            
            1 ->
            {
                
                s2 as MainViewModel
                k as String
                // Takes the first holding in the current value of s2.holdingsFlow.p whose symbol
                // equals the key. With no match, nothing is written.
                val chargeCreationEvent = s2.holdingsFlow.p.value.firstOrNull { wrapperFalse -> wrapperFalse.symbol == k } ?: return
                
                val updatedName = System.currentTimeMillis()
                
                // The copy changes only priceMinor, set to timestamp, and updatedAtEpochMs.
                s2.database.recurringDao().update(chargeCreationEvent.copy(priceMinor = timestamp, updatedAtEpochMs = updatedName))
                
                SyncWorker.enqueue(s2.app)
                
                FlowMessages.emitFormatted("%s price updated", arrayOf<Any?>(chargeCreationEvent.name), s2.messages, null)
                
            }
            
            // s2 holds at most one a0.m_2 at a time. An existing one is first wrapped in a0.l_2,
            // sent to k and cleared, and only then is a new one built from timestamp, sent and
            // stored. When k is null, nothing is sent, but s2 is still updated.
            2 ->
            {
                
                s2 as c1.g1_2<Any?>
                k as a0.k_2?
                val previousPress = s2.value as a0.m_2?
                
                if (previousPress != null)
                {
                    
                    val cancel = a0.l_2(previousPress)
                    
                    k?.a(cancel)
                    
                    s2.value = null
                    
                }
                
                val newPress = a0.m_2(timestamp)
                
                k?.a(newPress)
                
                s2.value = newPress
                
            }
            
            // pending's F runs, if set, before k is handed to s2.a.
            3 ->
            {
                
                s2 as r0.e
                k as q0.f
                
                (pending as q0.g_2).F?.invoke()
                
                s2.a(k)
                
            }
            
            4 ->
            {
                
                s2 as v0.p_2
                
                k as CharSequence
                
                v0.p_2.a(s2, k, timestamp, pending as TextClassifier)
                
            }
            
            // s2.O() runs first. Then one a0.m_2 built from timestamp is sent to k, followed at
            // once by an a0.n_2 wrapping that same object.
            5 ->
            {
                
                s2 as dc.z0_2
                k as a0.k_2
                
                s2.O()
                
                val press = a0.m_2(timestamp)
                k.a(press)
                k.a(a0.n_2(press))
                
            }
            
            else ->
            {
                
                // Any caseIndex other than 0 to 5, negatives included, lands here. s2.g converts
                // timestamp, and its result goes with the c0.u_2 value into u.d_2.d.
                s2 as x2_2
                k as kotlin.jvm.internal.t_2
                
                val toGrid = s2.g(timestamp)
                val hiddenItems = c0.u_2(k, s2, pending as v2, 17)
                
                u.d_2.d(0f, toGrid, 0f, u.d_2.v(0f, 0f, null, 7), hiddenItems)
                
            }
            
        }
        return
    }
    
}

/*
 * Maps an opcode to one SQL update or one VaultSessionState copy, using a bound long and a bound
 * string. Opcode 0 adjusts an account balance, and 1 and 2 set an auth ticket. Opcode 3 sets a
 * workspec row's schedule_requested_at, and every other opcode sets its last_enqueue_time. Each
 * statement is closed in finally.
 */
package app.ledger.model

import com.raltezo.app.security.VaultSessionState
import s5.*
import w5.*

/** Single-argument callback whose behaviour is chosen by [opcode], using the bound [epochMs] and [workId]. */
class WorkSpecUpdater(val opcode: Int, val epochMs: Long, val workId: String) : sb.d_2 {
    override fun invoke(p1: Any?): Any {
        when (opcode) {
            0 -> {
                // Here epochMs is the amount added and workId is the account id. A balance of 1000
                // plus 250 gives 1250, a negative value subtracts, and an unknown id changes no
                // row.
                val st = (p1 as w5.a_2).f0("UPDATE accounts SET balanceMinor = balanceMinor + ?, pendingSync = 1 WHERE id = ?")
                try {
                    st.d(1, epochMs); st.x(2, workId); st.a0(); return Unit
                } finally {
                    st.close()
                }
            }
            // Opcodes 1 and 2 produce identical copies.
            1 -> return (p1 as VaultSessionState).copy(authTicketEpochMs = epochMs, authTicketId = workId)
            2 -> return (p1 as VaultSessionState).copy(authTicketEpochMs = epochMs, authTicketId = workId)
        }
        if (opcode != 3) {
            val st = (p1 as w5.a_2).f0("UPDATE workspec SET last_enqueue_time=? WHERE id=?")
            try { st.d(1, epochMs); st.x(2, workId); st.a0(); return Unit }
            finally { st.close() }
        }
        val st = (p1 as w5.a_2).f0("UPDATE workspec SET schedule_requested_at=? WHERE id=?")
        return try {
            // Unlike the other writes, this branch returns whatever s5.h_2.i gives for the
            // argument rather than Unit.
            st.d(1, epochMs); st.x(2, workId); st.a0(); s5.h_2.i(p1)
        } finally { st.close() }
    }
}

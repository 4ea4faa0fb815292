/*
 * Maps an integer opcode to one operation that uses a single bound epochMs value, run when the
 * callback is invoked with an argument of the matching type. Opcodes 0 to 6 and the fallback cast
 * the argument to w5.a_2 and pass one SQL string to f0. They hand epochMs to d at each numbered
 * position and close the statement in finally. Opcodes 7 to 14 instead resume a continuation, test
 * a transaction, copy a VaultSessionState or call drawing and cursor helpers. A mismatched
 * argument type makes the cast throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ledger.model

import app.ledger.transactions.isDueNow
import app.reminders.NudgeLogEntity
import com.raltezo.app.security.VaultSessionState
import c1.a
import c1.b
import s5.R
import s5.a0
import s5.d
import w1.b
import w1.e
import w1.p
import w5.f0
import a3.c

/** Single-argument callback whose behaviour is chosen by [opcode]; [epochMs] is the bound value it works with. */
class DatabaseTaskRunner(val epochMs: Long, val opcode: Int) : sb.d_2 {
    /**
     * Every branch from 0 to 14 returns, so control reaches the code after the when only for other
     * opcodes. Writes return Unit, the reads return lists, opcode 8 returns a Boolean, and the
     * copy opcodes return a new VaultSessionState.
     */
    override fun invoke(p1: Any?): Any {
        when (opcode) {
            // This is a soft delete: each row not yet deleted gets deletedAtEpochMs and
            // updatedAtEpochMs set to epochMs and pendingSync set to 1. Rows already deleted keep
            // their earlier time because of the IS NULL filter. Opcodes 1, 2, 3 and 6 do the same
            // on other tables.
            0 -> {
                val st = (p1 as w5.a_2).f0("UPDATE accounts SET deletedAtEpochMs = ?, updatedAtEpochMs = ?, pendingSync = 1 WHERE deletedAtEpochMs IS NULL")
                // The finally block closes the statement even if a step throws, and it still runs
                // after the return inside try.
                try {
                    st.d(1, epochMs); st.d(2, epochMs); st.a0(); return Unit
                } finally {
                    st.close()
                }
            }
            1 -> {
                val st = (p1 as w5.a_2).f0("UPDATE budgets SET deletedAtEpochMs = ?, updatedAtEpochMs = ?, pendingSync = 1 WHERE deletedAtEpochMs IS NULL")
                try {
                    st.d(1, epochMs); st.d(2, epochMs); st.a0(); return Unit
                } finally {
                    st.close()
                }
            }
            2 -> {
                val st = (p1 as w5.a_2).f0("UPDATE holdings SET deletedAtEpochMs = ?, updatedAtEpochMs = ?, pendingSync = 1 WHERE deletedAtEpochMs IS NULL")
                try {
                    st.d(1, epochMs); st.d(2, epochMs); st.a0(); return Unit
                } finally {
                    st.close()
                }
            }
            3 -> {
                val st = (p1 as w5.a_2).f0("UPDATE magic_rules SET deletedAtEpochMs = ?, updatedAtEpochMs = ?, pendingSync = 1 WHERE deletedAtEpochMs IS NULL")
                try {
                    st.d(1, epochMs); st.d(2, epochMs); st.a0(); return Unit
                } finally {
                    st.close()
                }
            }
            // Removes only entries strictly older than epochMs. An entry sent exactly at epochMs
            // survives, and opcode 5 with the same value would return it.
            4 -> {
                val st = (p1 as w5.a_2).f0("DELETE FROM nudge_log WHERE sentAtEpochMs < ?")
                try {
                    st.d(1, epochMs); st.a0(); return Unit
                } finally {
                    st.close()
                }
            }
            5 -> {
                val st = (p1 as w5.a_2).f0("SELECT * FROM nudge_log WHERE sentAtEpochMs >= ?")
                val result = mutableListOf<NudgeLogEntity>()
                try {
                    st.d(1, epochMs)
                    // Column positions are looked up by name once, before the loop, and reused for
                    // every row.
                    val c0 = s5.h_2.g(st, "key")
                    val c1 = s5.h_2.g(st, "sentAtEpochMs")
                    while (st.a0()) {
                        // The constructor receives sentAtEpochMs first and key second, the reverse
                        // of the lookup order. No matching rows gives an empty list.
                        result.add(NudgeLogEntity(st.getLong(c1), st.R(c0)))
                    }
                    return result
                } finally {
                    st.close()
                }
            }
            6 -> {
                val st = (p1 as w5.a_2).f0("UPDATE planned_payments SET deletedAtEpochMs = ?, updatedAtEpochMs = ?, pendingSync = 1 WHERE deletedAtEpochMs IS NULL")
                try {
                    st.d(1, epochMs); st.d(2, epochMs); st.a0(); return Unit
                } finally {
                    st.close()
                }
            }
            // When b is non-null it is invoked with epochMs inside runCatching, so a thrown
            // exception becomes a failed Result instead of escaping. That Result is passed to
            // resumeWith on a, and only if a is non-null. If b is null, nothing runs.
            7 -> {
                (p1 as c1.b_2).let { it.b?.let { block -> it.a?.resumeWith(runCatching { block.invoke(epochMs) }) } }
                return Unit
            }
            // isDueNow(0L, 6) is evaluated first and short-circuits the rest. The type must then
            // equal "EXPENSE" exactly, case included, and the occurrence time must be at or after
            // epochMs.
            8 -> return with(p1 as TransactionEntity) { isDueNow(0L, 6) && txType == "EXPENSE" && occurredAtEpochMs >= epochMs }
            // Opcodes 9, 10, 13 and 14 each return a copy with fields replaced and leave the
            // argument itself unchanged. Opcode 13 also clears authTicketId, while 14 keeps
            // whatever id was there.
            9 -> return (p1 as VaultSessionState).copy(autoLockTimeoutMs = epochMs)
            10 -> return (p1 as VaultSessionState).copy(autoCommitIntervalEpochMs = epochMs)
            11 -> {
                val d = p1 as w1.c_2
                // Half of the packed width stored in the upper 32 bits of the size.
                val halfWidth = Float.fromBits((d.p.e() shr 32).toInt()) / 2f
                // Float.fromBits reinterprets the upper 32 bits instead of converting them as an
                // integer. If they hold the bit pattern of 100f, halfWidth is 50f, but an integer
                // 100 stored there would read as a tiny subnormal float. That half value is passed
                // both directly and through l6.x_2.o.
                return d.b(g0.q0_2(halfWidth, l6.x_2.o(d, halfWidth), z1.m_2(epochMs, 5), 1))
            }
            12 -> {
                (p1 as a3.a0_2).c(v0.f0_2.c, v0.e0_2(k0.c0_2.Cursor, epochMs, v0.d0_2.Middle, true))
                return Unit
            }
            13 -> return (p1 as VaultSessionState).copy(authTicketEpochMs = epochMs, authTicketId = null)
            14 -> return (p1 as VaultSessionState).copy(authTicketEpochMs = epochMs)
        }
        // This is the fallback for any opcode outside 0 to 14, negative ones included. It reads
        // workspec rows enqueued at or after epochMs whose state is 2, 3 or 5, newest first.
        val st = (p1 as w5.a_2).f0("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC")
        val result = mutableListOf<s6.p_2>()
        try {
            st.d(1, epochMs)
            val c0 = s5.h_2.g(st, "id")
            val c1 = s5.h_2.g(st, "state")
            val c2 = s5.h_2.g(st, "worker_class_name")
            val c3 = s5.h_2.g(st, "input_merger_class_name")
            val c4 = s5.h_2.g(st, "input")
            val c5 = s5.h_2.g(st, "output")
            val c6 = s5.h_2.g(st, "initial_delay")
            val c7 = s5.h_2.g(st, "interval_duration")
            val c8 = s5.h_2.g(st, "flex_duration")
            val c9 = s5.h_2.g(st, "run_attempt_count")
            val c10 = s5.h_2.g(st, "backoff_policy")
            val c11 = s5.h_2.g(st, "backoff_delay_duration")
            val c12 = s5.h_2.g(st, "last_enqueue_time")
            val c13 = s5.h_2.g(st, "minimum_retention_duration")
            val c14 = s5.h_2.g(st, "schedule_requested_at")
            val c15 = s5.h_2.g(st, "run_in_foreground")
            val c16 = s5.h_2.g(st, "out_of_quota_policy")
            val c17 = s5.h_2.g(st, "period_count")
            val c18 = s5.h_2.g(st, "generation")
            val c19 = s5.h_2.g(st, "next_schedule_time_override")
            val c20 = s5.h_2.g(st, "next_schedule_time_override_generation")
            val c21 = s5.h_2.g(st, "stop_reason")
            val c22 = s5.h_2.g(st, "trace_tag")
            val c23 = s5.h_2.g(st, "backoff_on_system_interruptions")
            val c24 = s5.h_2.g(st, "required_network_type")
            val c25 = s5.h_2.g(st, "required_network_request")
            val c26 = s5.h_2.g(st, "requires_charging")
            val c27 = s5.h_2.g(st, "requires_device_idle")
            val c28 = s5.h_2.g(st, "requires_battery_not_low")
            val c29 = s5.h_2.g(st, "requires_storage_not_low")
            val c30 = s5.h_2.g(st, "trigger_content_update_delay")
            val c31 = s5.h_2.g(st, "trigger_max_content_delay")
            val c32 = s5.h_2.g(st, "content_uri_triggers")
            // Integer flag columns become Booleans through != 0, so any non-zero value reads as
            // true. The nested k6.f call takes c25 before c24, an order that differs from the
            // lookup order.
            while (st.a0()) {
                // Only trace_tag and backoff_on_system_interruptions are checked with isNull and
                // become Kotlin null. Every other column is read without a null check.
                result.add(s6.p_2(
                    st.R(c0), cd.l_2.F(st.getLong(c1).toInt()), st.R(c2), st.R(c3),
                    qe.b_2.q(st.getBlob(c4)), qe.b_2.q(st.getBlob(c5)),
                    st.getLong(c6), st.getLong(c7), st.getLong(c8),
                    k6.f(
                        cd.l_2.Z(st.getBlob(c25)),
                        cd.l_2.D(st.getLong(c24).toInt()),
                        st.getLong(c26).toInt() != 0,
                        st.getLong(c27).toInt() != 0,
                        st.getLong(c28).toInt() != 0,
                        st.getLong(c29).toInt() != 0,
                        st.getLong(c30),
                        st.getLong(c31),
                        cd.l_2.i(st.getBlob(c32))),
                    st.getLong(c9).toInt(), cd.l_2.C(st.getLong(c10).toInt()),
                    st.getLong(c11), st.getLong(c12), st.getLong(c13),
                    st.getLong(c14), st.getLong(c15).toInt() != 0,
                    cd.l_2.E(st.getLong(c16).toInt()),
                    st.getLong(c17).toInt(), st.getLong(c18).toInt(),
                    st.getLong(c19), st.getLong(c20).toInt(),
                    st.getLong(c21).toInt(),
                    if (st.isNull(c22)) null else st.R(c22), st.isNull(c23).let { if (it) null else st.getLong(c23).toInt() != 0 }))
            }
            // The list keeps the ORDER BY order, and no matches gives an empty list.
            return result
        } finally {
            st.close()
        }
    }
}

/*
 * Packs two-argument callbacks into one class. Each instance binds a receiver and an integer kind,
 * and invoke casts the receiver and both arguments to its branch's types. Kinds 0 to 6 take a list
 * of ids: kind 0 passes it to TransactionDao.markSynced, and kinds 1 to 6 run an UPDATE that sets
 * pendingSync = 0 on one table. Kinds 7 and 8 delegate to ub.a_2.k, and kind 10 checks one
 * SerialDescriptor element. Kind 9 and the remaining kinds compare a flag from two x1.y_2 values,
 * act only when node.C is set and the flag changed, and keep handles on the node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync

import app.ledger.model.AccountDao
import app.ledger.model.BoundQueryRunner
import app.ledger.model.BudgetDao
import app.ledger.model.CategoryDao
import app.ledger.model.HoldingDao
import app.ledger.model.MagicRuleDao
import app.ledger.model.PlannedPaymentDao
import app.ledger.model.TransactionDao
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.serialization.descriptors.SerialDescriptor
import g0.*
import s1.*
import sc.*
import w.*
import x1.*

/**
 * Bound two-argument function reference; [kind] selects which target [invoke] calls on the bound receiver.
 */
class PendingSyncAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : kotlin.jvm.internal.j_2(
    arity,
    flags,
    owner,
    receiver,
    name,
    signature
), Function2<Any?, Any?, Any?> {
    // In kinds 0 to 8, p2 is the caller's Continuation, so these branches follow the suspend
    // convention: they return COROUTINE_SUSPENDED when the work suspends and a result otherwise.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> return (receiver as TransactionDao).markSynced(
                p1 as List<String>,
                p2 as Continuation<Any?>
            )
            1 -> {
                val list = p1 as List<*>
                val continuation = p2 as Continuation<Any?>
                val dao = receiver as BudgetDao
                val builder = StringBuilder()
                // The SQL is the UPDATE prefix, then whatever s5.h_2.a adds given the list size,
                // then a closing parenthesis. The ids are never put in the string; they are passed
                // along with it to BoundQueryRunner.
                builder.append("UPDATE budgets SET pendingSync = 0 WHERE id IN (")
                s5.h_2.a(list.size, builder)
                val sql = builder.append(")").toString()
                // Kinds 2 to 6 repeat these steps for other tables and differ only in the last
                // BoundQueryRunner argument: 3 here, then 11, 7, 9, 1 and 4.
                val result = s5.h_2.n(continuation, dao.db, false, true, BoundQueryRunner(sql, list, 3))
                // A completed update reports Unit; COROUTINE_SUSPENDED is passed up so the caller
                // is resumed later through the continuation.
                return if (result !== COROUTINE_SUSPENDED) Unit else result
            }
            2 -> {
                val list = p1 as List<*>
                val continuation = p2 as Continuation<Any?>
                val dao = receiver as PlannedPaymentDao
                val builder = StringBuilder()
                builder.append("UPDATE planned_payments SET pendingSync = 0 WHERE id IN (")
                s5.h_2.a(list.size, builder)
                val sql = builder.append(")").toString()
                val result = s5.h_2.n(continuation, dao.db, false, true, BoundQueryRunner(sql, list, 11))
                return if (result !== COROUTINE_SUSPENDED) Unit else result
            }
            3 -> {
                val list = p1 as List<*>
                val continuation = p2 as Continuation<Any?>
                val dao = receiver as HoldingDao
                val builder = StringBuilder()
                builder.append("UPDATE holdings SET pendingSync = 0 WHERE id IN (")
                s5.h_2.a(list.size, builder)
                val sql = builder.append(")").toString()
                val result = s5.h_2.n(continuation, dao.db, false, true, BoundQueryRunner(sql, list, 7))
                return if (result !== COROUTINE_SUSPENDED) Unit else result
            }
            4 -> {
                val list = p1 as List<*>
                val continuation = p2 as Continuation<Any?>
                val dao = receiver as MagicRuleDao
                val builder = StringBuilder()
                builder.append("UPDATE magic_rules SET pendingSync = 0 WHERE id IN (")
                s5.h_2.a(list.size, builder)
                val sql = builder.append(")").toString()
                val result = s5.h_2.n(continuation, dao.db, false, true, BoundQueryRunner(sql, list, 9))
                return if (result !== COROUTINE_SUSPENDED) Unit else result
            }
            5 -> {
                val list = p1 as List<*>
                val continuation = p2 as Continuation<Any?>
                val dao = receiver as AccountDao
                val builder = StringBuilder()
                builder.append("UPDATE accounts SET pendingSync = 0 WHERE id IN (")
                s5.h_2.a(list.size, builder)
                val sql = builder.append(")").toString()
                val result = s5.h_2.n(continuation, dao.db, false, true, BoundQueryRunner(sql, list, 1))
                return if (result !== COROUTINE_SUSPENDED) Unit else result
            }
            6 -> {
                val list = p1 as List<*>
                val continuation = p2 as Continuation<Any?>
                val dao = receiver as CategoryDao
                val builder = StringBuilder()
                builder.append("UPDATE categories SET pendingSync = 0 WHERE id IN (")
                s5.h_2.a(list.size, builder)
                val sql = builder.append(")").toString()
                val result = s5.h_2.n(continuation, dao.db, false, true, BoundQueryRunner(sql, list, 4))
                return if (result !== COROUTINE_SUSPENDED) Unit else result
            }
            // Kinds 7 and 8 are identical: the receiver, the function in p1 and the continuation
            // go to ub.a_2.k, whose result is returned unchanged.
            7 -> return ub.a_2.k(
                receiver as n5.x_2,
                p1 as (Any?) -> Any?,
                p2 as Continuation<Any?>
            )
            8 -> return ub.a_2.k(
                receiver as n5.x_2,
                p1 as (Any?) -> Any?,
                p2 as Continuation<Any?>
            )
            9 -> {
                val newValue = p1 as x1.y_2
                val oldValue = p2 as x1.y_2
                val node = receiver as s3.v_2
                // newEnabled comes from p2 and oldEnabled from p1. Nothing happens unless node.C
                // is set and the two differ; for example, p1 false and p2 true takes the storing
                // branch.
                if (node.C) {
                    val newEnabled = (oldValue as x1.z_2).a()
                    val oldEnabled = (newValue as x1.z_2).a()
                    if (newEnabled != oldEnabled) {
                        if (newEnabled) {
                            // localHandle is read back after s2.l_2.t returns. If its p then holds
                            // a g0.h0_2, a() is called on it and it is kept in node.G; otherwise
                            // node.G becomes null.
                            val localHandle = kotlin.jvm.internal.w_2(0)
                            s2.l_2.t(node, m2.d_2(3, localHandle, node))
                            val handle = localHandle.p as g0.h0_2?
                            val transition: g0.h0_2?
                            if (handle != null) {
                                handle.a()
                                transition = handle
                            } else transition = null
                            node.G = transition
                        } else {
                            // Turning the flag off calls b() on the stored handle, if any, and
                            // always clears node.G, so node.G never keeps a handle after an off
                            // change.
                            val handle = node.G
                            if (handle != null) {
                                handle.b()
                            }
                            node.G = null
                        }
                    }
                }

                return Unit
            }
            10 -> {
                val prop1 = p1 as SerialDescriptor
                val index = (p2 as Number).toInt()
                val marker = receiver as sc.j_2
                // True only for a required element whose descriptor's c() is true. For an optional
                // index, && stops early, so getElementDescriptor is not called. The value is both
                // stored on marker.b and returned.
                val absentNull = !prop1.isElementOptional(index) && prop1.getElementDescriptor(index).c()
                marker.b = absentNull
                return absentNull
            }
            else -> {
                val newDarkTheme = p1 as x1.y_2
                val currentDarkTheme = p2 as x1.y_2
                val node = receiver as w.g0_2
                if (node.C) {
                    // rules is p2's flag and is compared with p1's. When node.C is set and the
                    // flag changed, node.G, if set, receives the new flag before anything else.
                    val rules = (currentDarkTheme as x1.z_2).a()
                    if (rules != (newDarkTheme as x1.z_2).a()) {
                        val onFocusChange = node.G
                        if (onFocusChange != null) {
                            onFocusChange.invoke(rules)
                        }
                        val key = w.h0_2.D
                        // Flag on: launch one task, read a handle back through localHandle as in
                        // kind 9, call a() on it and keep it in node.I. s2.l_2.j runs only when
                        // node.J exists, its U0().C is set and node.C still is.
                        if (rules) {
                            dc.x_2.w(node.C0(), null, null, f0.x_2(node, null, 13), 3)
                            val localHandle = kotlin.jvm.internal.w_2(0)
                            s2.l_2.t(node, l9.h7_2(19, localHandle, node))
                            val handle = localHandle.p as g0.h0_2?
                            handle?.a()
                            node.I = handle
                            val coordinator = node.J
                            if (coordinator != null && coordinator.U0().C && node.C) {
                                s2.l_2.j(node, key)
                            }
                        } else {
                            // Flag off: call b() on node.I, clear it, and call s2.l_2.j with the
                            // same key while node.C is set.
                            node.I?.b()
                            node.I = null
                            if (node.C) {
                                s2.l_2.j(node, key)
                            }
                        }
                        // Runs on every flag change, after either branch.
                        s2.l_2.o(node)

                        val interactionSource = node.F
                        if (interactionSource != null) {
                            // node.H holds at most one value. Before a new a0.d_2 is stored, any
                            // old one is sent to R0 wrapped in a0.e and cleared; turning the flag
                            // off only does that sending and clearing. With node.F null, nothing
                            // is sent and H is left as it is.
                            if (rules) {
                                val rule = node.H
                                if (rule != null) {
                                    node.R0(interactionSource, a0.e(rule))
                                    node.H = null
                                }
                                val newFocus = a0.d_2()
                                node.R0(interactionSource, newFocus)
                                node.H = newFocus
                            } else {
                                val rule = node.H
                                if (rule != null) {
                                    node.R0(interactionSource, a0.e(rule))
                                    node.H = null
                                }
                            }
                        }
                    }
                }
                return Unit
            }
        }
    }
}

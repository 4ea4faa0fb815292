/*
 * Packs many one-argument callbacks into one class. Each instance binds a receiver and an integer
 * kind, and invoke picks a branch by kind, casting the receiver and the argument to that branch's
 * types. Kinds 0 to 15 map IDs through CloudIdMapper, kind 17 handles a key event and returns
 * whether it was consumed, and kinds 18 to 20 format amounts; the rest call into their receiver
 * and return Unit. The kind must match the receiver's type, or the cast throws ClassCastException.
 */
package app.sync

import android.view.KeyCharacterMap
import app.budget.CurrencyFormatter
import d3.*
import dc.*
import i3.*
import k0.*
import k2.*
import m0.*
import n5.*
import s1.*
import v0.*
import w.*
import y1.*

/**
 * Bound function reference; [kind] selects which target [invoke] calls on the bound receiver.
 */
class FunctionAdapter(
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
), (Any?) -> Any? {

    // Fixes arity 1, flags 0 and the CloudIdMapper toLocal metadata for every kind; invoke chooses
    // its branch from kind alone.
    constructor(kind: Int, receiver: Any?) : this(
        1,
        receiver,
        CloudIdMapper::class.java,
        "toLocal",
        "toLocal(Ljava/lang/String;)Ljava/lang/String;",
        0,
        kind
    )

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kinds 0, 8 to 13 and 15 call toCloudId, and kinds 1 to 7 and 14 call toLocal. In one
            // direction a default category ID becomes its derived UUID; in the other, that UUID is
            // found again in idMap.
            0 -> return (receiver as CloudIdMapper).toCloudId(p1 as String)
            1 -> return (receiver as CloudIdMapper).toLocal(p1 as String)
            2 -> return (receiver as CloudIdMapper).toLocal(p1 as String)
            3 -> return (receiver as CloudIdMapper).toLocal(p1 as String)
            4 -> return (receiver as CloudIdMapper).toLocal(p1 as String)
            5 -> return (receiver as CloudIdMapper).toLocal(p1 as String)
            6 -> return (receiver as CloudIdMapper).toLocal(p1 as String)
            7 -> return (receiver as CloudIdMapper).toLocal(p1 as String)
            8 -> return (receiver as CloudIdMapper).toCloudId(p1 as String)
            9 -> return (receiver as CloudIdMapper).toCloudId(p1 as String)
            10 -> return (receiver as CloudIdMapper).toCloudId(p1 as String)
            11 -> return (receiver as CloudIdMapper).toCloudId(p1 as String)
            12 -> return (receiver as CloudIdMapper).toCloudId(p1 as String)
            13 -> return (receiver as CloudIdMapper).toCloudId(p1 as String)
            14 -> return (receiver as CloudIdMapper).toLocal(p1 as String)
            15 -> return (receiver as CloudIdMapper).toCloudId(p1 as String)
            16 -> {
                (receiver as dc.c1_2).k(p1 as Throwable)
                return Unit
            }
            // Returns whether the event was consumed. A printable key-down (action 0) becomes
            // text; otherwise an event for which k2.d_2.c returns 2 is looked up in input.j, and
            // anything else returns false.
            17 -> {
                val keyCodePoint = (p1 as k2.b_2).a
                val input = receiver as k0.y0_2
                val importedCount = input.f
                val isImport = input.d
                var handled = true
                val appended: i3.a_2? = if (
                    keyCodePoint.action == 0 && !Character.isISOControl(keyCodePoint.unicodeChar)
                ) {
                    val localComposing = input.i
                    val unicodeChar = keyCodePoint.unicodeChar
                    // The high bit marks a dead key; it is kept and combined with the next character.
                    val ch: Int? = if ((unicodeChar and Int.MIN_VALUE) != 0) {
                        // A dead key yields no text now: ch is null, so appended is null and this
                        // same event goes on to the k2.d_2.c check below.
                        localComposing.a = unicodeChar and Int.MAX_VALUE
                        null
                    } else {
                        // input.i.a carries a pending dead key between events and is cleared on
                        // the next character either way; when getDeadChar returns 0, the plain
                        // character is used and the accent is lost.
                        val composing = localComposing.a
                        if (composing != null) {
                            localComposing.a = null
                            val combined = KeyCharacterMap.getDeadChar(composing, unicodeChar)
                            (if (combined == 0) null else combined) ?: unicodeChar
                        } else unicodeChar
                    }
                    ch?.let { i3.a_2(1, StringBuilder().appendCodePoint(it).toString()) }
                } else null
                if (appended != null) {
                    // Text is applied only when input.d is set, and importedCount.a is then
                    // cleared; otherwise the text is dropped and the event is reported as not
                    // consumed.
                    if (isImport) {
                        input.a(cd.l_2.I(appended))
                        importedCount.a = null
                    } else {
                        handled = false
                    }
                } else if (k2.d_2.c(keyCodePoint) == 2) {
                    val action = input.j.a(keyCodePoint)
                    if (action != null && (!action.p || isImport)) {
                        val sb = kotlin.jvm.internal.s_2()
                        // sb.p starts true and becomes the result after the command runs, so the
                        // command can clear it to decline the event.
                        sb.p = true
                        val command = a1.h0_2(action, input, sb, 7)
                        val lastInput = input.c
                        val state = v0.k0_2(lastInput, input.g, input.a.d(), importedCount)
                        command.invoke(state)
                        // input.k is notified only when the command moved state.f away from
                        // lastInput.b or state.g away from lastInput.a.
                        if (!d3.m0_2.b(state.f, lastInput.b) || state.g != lastInput.a) {
                            input.k.invoke(i3.x_2.a(lastInput, state.g, state.f, 4))
                        }
                        input.h?.let { it.e = true }
                        handled = sb.p
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                return handled
            }
            // Kinds 18 to 20 accept any Number through toLong, so 12.9 is formatted as 12 while an
            // Int or Long passes through exactly.
            18 -> return (receiver as CurrencyFormatter).formatAmount((p1 as Number).toLong())
            19 -> return (receiver as CurrencyFormatter).formatAmount((p1 as Number).toLong())
            20 -> return (receiver as CurrencyFormatter).formatAmount((p1 as Number).toLong())
            21 -> {
                val entry = p1 as Set<Int>
                val descriptor = receiver as n5.h_2
                val method = descriptor.d
                method.lock()
                val entries: Iterable<*>
                try {
                    // The values are read through fb.l_2.P0 while descriptor.d is locked, and the
                    // lock is released in finally even if that call throws; the loop then runs
                    // without the lock.
                    entries = fb.l_2.P0(descriptor.c.values)
                } finally {
                    method.unlock()
                }

                for (dashboardState in entries as Iterable<n5.n_2>) {
                    // b lists ids, with a matching value in c at the same index. With one id, d is
                    // sent whole when entry contains it; with several, only the matching c values
                    // are collected. For example, b = [3, 5], c = [X, Y] and entry = {5} gives
                    // {Y}. An empty result sends nothing.
                    val attributes = dashboardState.b
                    val size = attributes.size
                    var iterableValue: Set<*> = emptySet<Any?>()
                    if (size != 0) {
                        if (size != 1) {
                            iterableValue = buildSet {
                                attributes.forEachIndexed { index, id ->
                                    if (entry.contains(id)) {
                                        add(dashboardState.c[index])
                                    }
                                }
                            }
                        } else if (entry.contains(attributes[0])) {
                            iterableValue = dashboardState.d
                        }
                    }

                    if (iterableValue.isNotEmpty()) {
                        dashboardState.a.q(iterableValue)
                    }
                }
                return Unit
            }
            22 -> {
                val unit = (p1 as y1.c_2).a
                val node = receiver as q0.g_2
                val element = s2.l_2.h(node, r0.f.a) as r0.e?
                if (element != null) {
                    val callback = q0.f(node, unit)
                    dc.x_2.w(node.C0(), null, null, i9.f1_2(node, unit, element, callback, null), 3)
                }
                return Unit
            }
            23 -> {
                val newValue = p1 as (Any?) -> Any?
                (receiver as m0.a_2).b.a(newValue)
                return Unit
            }
            else -> {
                // Kinds above 23 take a Boolean. True calls node.V0. False launches tasks for
                // node.S's entries and for node.U, but only when node.F is set; after those
                // launches it always calls a() on node.S and clears node.U.
                val visible = p1 as Boolean
                val node = receiver as w.y_2
                val visibility = node.S

                if (visible) {
                    node.V0()
                } else {
                    if (node.F != null) {
                        val keys = visibility.c
                        val metadata = visibility.a
                        val lastGroup = metadata.size - 2

                        // Scan the map's metadata groups and launch a task for every occupied slot.
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var slots = metadata[group]
                                if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                    // slotCount is 8 before lastGroup and 7 at it: (group -
                                    // lastGroup).inv() ushr 31 is 0 while group is smaller and 1
                                    // when they are equal, and the break below ends the scan after
                                    // that group.
                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        // A slot counts as occupied when its low byte is below
                                        // 128, and shifting by 8 moves to the next slot. Its key
                                        // is keys[group * 8 + slot], so group 2, slot 3 reads
                                        // keys[19].
                                        if ((slots and 0xffL) < 128L) {
                                            val interaction = keys[(group shl 3) + slot] as a0.m_2
                                            dc.x_2.w(node.C0(), null, null, w.f(node, interaction, null, 0), 3)
                                        }
                                        slots = slots shr 8
                                    }
                                    if (slotCount != 8) break
                                }
                                if (group == lastGroup) break
                                group++
                            }
                        }

                        val current = node.U
                        if (current != null) {
                            dc.x_2.w(node.C0(), null, null, w.f(node, current, null, 1), 3)
                        }
                    }
                    visibility.a()
                    node.U = null
                }
                return Unit
            }
        }
    }
}

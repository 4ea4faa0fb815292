/*
 * Dispatches on tag to one of many unrelated bodies, each using the two captured params and the
 * invocation argument. The bodies cover placing a measured child at offsets, attaching a view
 * effect, recomposer and snapshot bookkeeping, navigation and lifecycle wiring, VaultSessionState
 * copies, placeholder text, grid-span measurement, pie-chart drawing and account toggles. Branches
 * cast the params and arg to the types they expect, so a tag paired with the wrong params throws
 * ClassCastException when invoked, not when built. Any tag outside 0 to 28 runs the last branch.
 * Side-effect branches return Unit; the others return what they build.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.layout

import android.content.Context
import android.view.View
import androidx.lifecycle.viewModelScope
import app.category.PieChartSlice
import app.finance.AppLanguage
import app.finance.PlannedNudge
import app.finance.formatAmountInput
import app.finance.toLocalDate
import app.ledger.actions.MainViewModel
import app.ledger.model.AccountEntity
import app.ledger.model.FormState
import app.text.describeNudge
import com.google.android.gms.internal.ads.pc0
import com.raltezo.app.data.remote.LiveFxResponse
import com.raltezo.app.data.remote.SupabaseSyncClient
import com.raltezo.app.security.VaultSessionState
import java.time.LocalDate
import java.time.ZoneId
import java.util.Base64
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import androidx.lifecycle.*
import b2.*
import c0.*
import c1.*
import c1.merged.*
import c5.*
import com.google.android.gms.internal.ads.*
import ec.*
import f0.*
import g0.*
import k0.*
import p3.*
import q2.*
import r.*
import s2.*
import app.category.*
import com.raltezo.app.security.*

class SwitchLambda(@JvmField val tag: Int, @JvmField val param1: Any?, @JvmField val param2: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (tag) {
            0 -> {
                val node = param1 as c0.o1_2
                val placeable = param2 as q2.d1_2
                val scope = arg as q2.c1_2
                // Both branches turn node.D and node.E into offsets through scope.l0; F only
                // chooses between the static p helper and scope.i with a trailing 0.0f.
                if (node.F) {
                    q2.c1_2.p(scope, placeable, scope.l0(node.D), scope.l0(node.E))
                } else {
                    scope.i(placeable, scope.l0(node.D), scope.l0(node.E), 0.0f)
                }
                return Unit
            }

            1 -> {
                val node = param1 as c0.q1_2
                val placeable = param2 as q2.d1_2
                val scope = arg as q2.c1_2
                // Packed offset: x in the high 32 bits, y in the low 32 bits
                val offset = (node.D.invoke(scope) as p3.j_2).a
                if (node.E) {
                    // For example, an offset of 0x0000000A00000014 yields x 10 and y 20. E chooses
                    // between the q helper and t, which is called with null and the fixed 12.
                    q2.c1_2.q(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                } else {
                    q2.c1_2.t(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12)
                }
                return Unit
            }

            2 -> {
                val node = param1 as c0.s1_2
                val placeable = param2 as q2.d1_2
                val scope = arg as q2.c1_2
                // Same shape as tag 0, but the choice is driven by H.
                if (node.H) {
                    q2.c1_2.p(scope, placeable, scope.l0(node.D), scope.l0(node.E))
                } else {
                    scope.i(placeable, scope.l0(node.D), scope.l0(node.E), 0.0f)
                }
                return Unit
            }

            3 -> {
                val effect = param1 as c0.r2_2
                val view = param2 as View
                // The effect is applied to the view at once; the returned q2_2 with tag 0 keeps
                // both the effect and the view.
                effect.a(view)
                return c0.q2_2(0, effect, view)
            }

            4 -> {
                val holder = param1 as c1.f1_2
                val scope = param2 as fc.u_2
                // Each call appends a new c1_2 pairing arg with the captured scope; nothing stops
                // the same arg from being added twice.
                holder.d.add(c1.c1_2(arg, scope))
                return Unit
            }

            5 -> {
                val keys = param1 as Set<*>
                val holder = param2 as c1.f1_2
                // Only args contained in keys are looked up; any other arg returns Unit without
                // touching holder.
                if (keys.contains(arg)) {
                    val map = holder.c
                    val targets = holder.e
                    val value = map.g(arg)
                    if (value != null) {
                        // A map entry holds either one fc.u_2 or an r.i0_2 set of them; the set
                        // case walks its packed slot table, and each filled slot's element is
                        // passed to targets.a.
                        if (value is r.i0_2) {
                            val elements = value.b
                            val metadata = value.a
                            // lastIndex is the index of the last group to visit; metadata of size
                            // 0 or 1 makes it negative, and no element is visited.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var group = 0
                                // Walk the metadata groups; each byte below 0x80 marks a filled slot
                                while (true) {
                                    var word = metadata[group]
                                    // A group is skipped only when each of its eight bytes has the
                                    // top bit set and the lowest bit clear; any other group is
                                    // scanned byte by byte.
                                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // Groups before lastIndex scan 8 slots and the group at
                                        // lastIndex scans 7. With lastIndex 2, groups 0 and 1 scan
                                        // 8 slots each and group 2 scans 7.
                                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                                        for (slot in 0 until count) {
                                            // The low byte describes the current slot, and the
                                            // element index is group * 8 + slot, so group 1 slot 3
                                            // reads elements[11].
                                            if ((word and 0xffL) < 128L) {
                                                targets.a(elements[(group shl 3) + slot] as fc.u_2)
                                            }
                                            word = word shr 8
                                        }
                                        // A count below 8 only happens on the last group, so
                                        // scanning stops after it.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    // This stops the loop when the last group was skipped by the
                                    // test above and the inner break never ran.
                                    if (group == lastIndex) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } else {
                            // A single stored value is passed straight to targets.
                            targets.a(value as fc.u_2)
                        }
                    }
                }
                return Unit
            }

            6 -> {
                val recomposer = param1 as c1.r_2
                val set = param2 as r.i0_2?
                recomposer.z(arg)
                // z always sees arg first; the set is optional and only receives arg after z has
                // run.
                set?.a(arg)
                return Unit
            }

            7 -> {
                val recomposer = param1 as c1.h2_2
                var cause = param2 as Throwable?
                var error = arg as Throwable?
                synchronized(recomposer.c) {
                    // A CancellationException error is dropped. Any other error is passed with
                    // cause to e9.d_2.C only when cause is non-null too.
                    if (cause != null) {
                        if (error != null) {
                            if (error is CancellationException) {
                                error = null
                            }
                            if (error != null) {
                                e9.d_2.C(cause, error)
                            }
                        }
                    } else {
                        cause = null
                    }
                    // e and the ShutDown state are written inside the same lock on recomposer.c,
                    // so code holding that lock sees both updated together.
                    recomposer.e = cause
                    val stateFlow = recomposer.u
                    stateFlow.j(null, c1.c2_2.ShutDown)
                }
                return Unit
            }

            8 -> {
                val destination = param1 as c5.p_2
                val controller = (param2 as c5.v_2).b
                val builder = arg as c5.z_2
                // Both option fields are reset to 0 on every call, before the destination check.
                val options = builder.a
                options.d = 0
                options.e = 0
                // The walk runs only for c5.r_2 destinations; for any other destination only the
                // reset above applies.
                if (destination is c5.r_2) {
                    val hierarchy = e9.d_2.T(destination).iterator()
                    do {
                        if (!hierarchy.hasNext()) {
                            // Reached only when no node in the hierarchy matched the controller's
                            // current r. In that case the last element of the sequence built from
                            // the graph supplies builder.d, and builder.f is set.
                            val graph = controller.h()
                            val sequence = zb.i_2.d(bc.f(14), graph).iterator()
                            if (!sequence.hasNext()) {
                                // An empty sequence throws here, not silently leaving builder.d
                                // unchanged.
                                throw NoSuchElementException("Sequence is empty.")
                            }
                            var last = sequence.next()
                            while (sequence.hasNext()) {
                                last = sequence.next()
                            }
                            builder.d = (last as c5.p_2).q.p
                            builder.f = true
                            break
                        }
                        val node = hierarchy.next() as c5.p_2
                        // controller.g() is read again on each step, and a null result never
                        // equals a node, so the walk continues.
                        val current = controller.g()
                    } while (node != current?.r)
                }
                return Unit
            }

            9 -> {
                val rates = param1 as String
                val response = param2 as LiveFxResponse
                val state = arg as VaultSessionState
                val date = response.date
                // The rates string always replaces the cached one, but a blank response date keeps
                // the previous cachedFxDate; a date of "" leaves it unchanged.
                return state.copy(
                    cachedFxRates = rates,
                    cachedFxDate = if (date.isBlank()) state.cachedFxDate else date,
                )
            }

            10 -> {
                return c0.q2_2(2, param1 as c1.z2_2, param2 as d5.i_2)
            }

            11 -> {
                val navController = param1 as c5.v_2
                val owner = param2 as androidx.lifecycle.v_2
                val impl = navController.b
                val observer = impl.r
                // The observer is moved only when the owner changes. It is removed from the
                // previous owner's lifecycle before being added to the new one, so it stays
                // attached to one lifecycle.
                if (owner != impl.n) {
                    val previous = impl.n
                    if (previous != null) {
                        // A previous owner whose g() gives null has nothing to detach from.
                        val lifecycle = previous.g()
                        lifecycle?.b(observer)
                    }
                    impl.n = owner
                    owner.g().a(observer)
                }
                return d5.b0_2()
            }

            12 -> {
                val limit = param1 as LocalDate
                // True when the date toLocalDate gives for arg in that zone is on or before limit;
                // a date equal to limit counts as true.
                return !toLocalDate(param2 as ZoneId, arg as Long).isAfter(limit)
            }

            13 -> {
                val values = param1 as Map<*, *>
                val language = param2 as AppLanguage
                val match = arg as MatchResult
                // Group 1 of the match is the placeholder key. A mapped value that is non-blank is
                // returned as is, and a blank or missing value falls back.
                val key = match.groupValues[1]
                var replacement = values[key] as String?
                if (replacement != null) {
                    if (replacement.isBlank()) {
                        replacement = null
                    }
                    if (replacement != null) {
                        return replacement
                    }
                }
                // Only the key "amount" has a fallback word. Any other missing key becomes an
                // empty string, so an unknown placeholder disappears from the text.
                replacement = if (key == "amount") {
                    val ordinal = language.ordinal
                    // Language ordinals 2 and 4 get the escaped string; every other ordinal gets
                    // "payment".
                    if (ordinal != 2 && ordinal != 4) {
                        "payment"
                    } else {
                        "\u092d\u0941\u0917\u0924\u093e\u0928"
                    }
                } else {
                    ""
                }
                return replacement
            }

            14 -> {
                val dispatcher = param1 as ec.d_2
                val task = param2 as d.j_2
                // Removes any pending run of task that was posted to dispatcher.r.
                dispatcher.r.removeCallbacks(task)
                return Unit
            }

            15 -> {
                val spanProvider = param1 as f0.t_2
                val measure = param2 as pc0
                // Builds one (item index, constraints) pair per span in the line. Each span's
                // constraints start at the running offset. For a line starting at item 5 with
                // spans 1 and 2, this gives item 5 at offset 0 with span 1 and item 6 at offset 1
                // with span 2.
                val line = spanProvider.s(arg as Int)
                var itemIndex = line.a
                val spans = line.b
                val result = ArrayList<Any?>(spans.size)
                val size = spans.size
                var offset = 0
                for (i in 0 until size) {
                    val span = (spans[i] as f0.b_2).a.toInt()
                    val index: Int = itemIndex
                    val constraints = measure.a(offset, span)
                    result.add(Pair(index, p3.a_2(constraints)))
                    itemIndex++
                    offset += span
                }
                return result
            }

            16 -> {
                val measure = param1 as pc0
                val provider = param2 as f0.k_2
                val index = arg as Int
                val spanProvider = measure.e as f0.t_2
                // A single item is measured with its own span at offset 0, using provider.e for
                // the value passed in that slot.
                val span = spanProvider.B(index)
                val constraints = measure.a(0, span)
                return provider.B(index, 0, span, provider.e, constraints)
            }

            17 -> {
                val context = param1 as Context
                val state = param2 as VaultSessionState
                return describeNudge(context, arg as PlannedNudge, state)
            }

            18 -> {
                val node = param1 as g0.d_2
                val request = param2 as g0.e
                val result = Unit
                // The node's handle is released and cleared first. The request's continuation is
                // then resumed once with Unit and cleared, so a second call resumes nothing.
                val handle = node.D
                handle?.b()
                node.D = null
                val continuation = request.b
                continuation?.N(result)
                request.b = null
                return result
            }

            19 -> {
                val holder = param1 as g0.z0_2
                val key = param2
                // holder.r_3.i(key) runs on every call, before the returned q2_2 captures the same
                // holder and key.
                holder.r_3.i(key)
                return c0.q2_2(3, holder, key)
            }

            20 -> {
                return g0.z0_2(param1 as p1.f, arg as Map<*, *>, param2 as p1.c_2)
            }

            21 -> {
                val keyBytes = param1 as ByteArray
                val saltBytes = param2 as ByteArray
                val state = arg as VaultSessionState
                // Both byte arrays are stored as standard Base64 text, the key in pinHash and the
                // salt in pinSalt. Enabling the PIN this way also resets the failed-attempt count
                // and both lock timestamps to 0.
                val encodedKey = Base64.getEncoder().encodeToString(keyBytes)
                return state.copy(
                    pinEnabled = true,
                    pinSalt = Base64.getEncoder().encodeToString(saltBytes),
                    pinHash = encodedKey,
                    failedPinAttempts = 0,
                    pinLockedUntil = 0L,
                    lastFailedPinAt = 0L,
                )
            }

            22 -> {
                val result = param1 as Ref.ObjectRef<*>
                val fallbackEmail = param2 as String
                val state = arg as VaultSessionState
                // result.element is cast on each read, so it must already hold an AuthResult when
                // this runs; the email falls back to fallbackEmail only when the result's email is
                // null.
                val userId = (result.element as SupabaseSyncClient.AuthResult).userId
                val email = (result.element as SupabaseSyncClient.AuthResult).email
                return state.copy(
                    userId = userId,
                    email = email ?: fallbackEmail,
                    accessToken = (result.element as SupabaseSyncClient.AuthResult).accessToken,
                    refreshToken = (result.element as SupabaseSyncClient.AuthResult).refreshToken,
                )
            }

            23 -> {
                return c0.q2_2(arg as c1.e0_2, param1 as c1.g1_2, param2 as w6.g_2)
            }

            24 -> {
                val previous = param1 as i3.x_2
                val onChange = param2 as (i3.x_2) -> Any?
                val current = arg as i3.x_2
                // Compared with equals against the value captured at construction, not the last
                // value seen, so onChange runs on every call whose value differs from that first
                // one.
                if (previous != current) {
                    onChange.invoke(current)
                }
                return Unit
            }

            25 -> {
                val state = param1 as k0.o0_2
                val brush = param2 as z1.p_2
                val drawScope = arg as s2.h0_2
                // b() runs on every call; the brush is drawn only when either state flag holds
                // true.
                drawScope.b()
                if (state.s.value as Boolean || state.t.value as Boolean) {
                    b2.d_2.L(drawScope, brush, 0L, 0L, 0.0f, null, 126)
                }
                return Unit
            }

            26 -> {
                return c0.q2_2(5, param1 as c1.g1_2, param2 as a0.k_2)
            }

            27 -> {
                val slices = param1 as List<*>
                val selected = param2 as c1.m1_2
                val drawScope = arg as b2.d_2
                // Sizes and offsets are packed as two floats: first in the high 32 bits, second in the low 32 bits
                val strokeWidth = drawScope.c0(26)
                // Width and height shrink by one stroke and the arc starts half a stroke in, so
                // the stroke stays inside the area. With a 200 width and a stroke of 26, the arc
                // is 174 wide and starts at 13.
                val width = Float.fromBits((drawScope.e() shr 32).toInt()) - strokeWidth
                val height = Float.fromBits((drawScope.e() and 0xffffffffL).toInt()) - strokeWidth
                val arcSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                val half = strokeWidth / 2.0f
                val topLeft = (half.toRawBits().toLong() shl 32) or (half.toRawBits().toLong() and 0xffffffffL)
                // A 2-degree gap separates slices only when there is more than one.
                val gap = if (slices.size > 1) 2.0f else 0.0f
                var startAngle = -90.0f
                slices.forEachIndexed { index, item ->
                    val slice = item as PieChartSlice
                    val fraction = slice.fraction
                    var color = slice.color
                    val sweep = fraction * 360.0f
                    val gappedSweep = sweep - gap
                    // The drawn sweep is the sweep minus the gap, but never under 2 degrees for a
                    // positive fraction. A fraction of 0.005 gives a sweep of 1.8 and a gapped
                    // sweep of -0.2, so 2 is drawn; a zero fraction draws 0.
                    var drawnSweep = if (sweep > 0.0f) 2.0f else 0.0f
                    if (!(gappedSweep < drawnSweep)) {
                        drawnSweep = gappedSweep
                    }
                    // A negative selection index means nothing is selected. Otherwise every slice
                    // except the selected one is dimmed with 0.28, and the selected slice gets an
                    // extra c0(5) of stroke.
                    val dimmed = selected.g() >= 0 && selected.g() != index
                    val stroke = if (selected.g() == index) {
                        drawScope.c0(5) + strokeWidth
                    } else {
                        strokeWidth
                    }
                    // The arc rectangle moves out by half the extra stroke on each side and grows
                    // by the whole extra stroke. If c0(5) gives 5, the rectangle moves out 2.5 and
                    // grows 5.
                    val inset = (stroke - strokeWidth) / 2.0f
                    if (dimmed) {
                        color = z1.t_2.b(0.28f, color)
                    }
                    val left = Float.fromBits((topLeft shr 32).toInt()) - inset
                    val top = Float.fromBits((topLeft and 0xffffffffL).toInt()) - inset
                    val arcTopLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                    val arcWidth = Float.fromBits((arcSize shr 32).toInt())
                    val growth = inset * 2.0f
                    val arcHeight = Float.fromBits((arcSize and 0xffffffffL).toInt()) + growth
                    drawScope.s0(
                        color, startAngle, drawnSweep, arcTopLeft,
                        ((arcWidth + growth).toRawBits().toLong() shl 32)
                            or (arcHeight.toRawBits().toLong() and 0xffffffffL),
                        b2.h_2(stroke, 0.0f, 0, 0, 26)
                    )
                    // startAngle advances by the full sweep rather than the drawn one, so each
                    // slice's gap falls at its end and the first slice starts at -90.
                    startAngle += sweep
                }
                return Unit
            }

            28 -> {
                val form = param1 as FormState
                val amountState = param2 as c1.g1_2
                val text = arg as String
                // Every text change replaces the amount state with formatAmountInput of the raw
                // text in the form's currency.
                amountState.value = formatAmountInput(text, form.currency, null)
                return Unit
            }

            else -> {
                val viewModel = param1 as MainViewModel
                val account = param2 as AccountEntity
                val checked = arg as Boolean
                // The id is read before the launch, so the coroutine uses the account's id as it
                // was when the toggle fired.
                val accountId = account.id
                // The update runs in viewModelScope, so this returns Unit before
                // updateAccountToggle finishes.
                viewModel.viewModelScope.launch {
                    viewModel.updateAccountToggle(accountId, checked)
                }
                return Unit
            }
        }
    }
}

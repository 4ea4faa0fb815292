/*
 * Implements a one-argument function whose behaviour is chosen by the integer id, with captured
 * holding the single value that branch closes over. invoke casts captured and arg to the types
 * each branch expects, so an id paired with the wrong captured type fails with ClassCastException
 * only when called. Branches cover building backup tasks and copying vault session state, scroll
 * and drag delta handling, snapshot subscription bookkeeping, restoring navigation state from a
 * Bundle, and debug string formatting. Any id outside 0..28 falls to the else branch, and some
 * branches return Unit while others return a value or null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui

import app.backup.AppBackupTask
import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.ledger.model.PlannedPaymentEntity
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.data.remote.SupabaseSyncClient
import com.raltezo.app.data.sync.LedgerVaultBackup
import com.raltezo.app.security.VaultSessionState
import app.finance.AnalyticsCalculator
import app.finance.SessionMode
import app.finance.TrendPoint
import java.util.concurrent.CancellationException
import a3.*
import ac.*
import c1.*
import c1.merged.c
import c1.merged.e
import c1.merged.j
import c1.merged.u
import c1.merged.y
import c1.single.*
import c5.*
import d1.*
import e0.*
import e0.merged.*
import f0.*
import h3.*
import h3.merged.*
import i3.*
import k0.*
import lc.*
import p1.*
import q2.*
import r.*
import v0.*

class CallbackSwitch(
    @JvmField val id: Int,
    @JvmField val captured: Any?,
) : (Any?) -> Any? {

    // The third argument is accepted and dropped, so this behaves exactly like the two-argument
    // constructor.
    constructor(id: Int, captured: Any?, ignored: Any?) : this(id, captured)

    // Fixes id to 8, so the function trims its String argument before passing it to transform and
    // casts the result to CharSequence.
    constructor(transform: (Any?) -> Any?) : this(8, transform)

    // Each branch casts arg itself; branches 0, 3, 18, 19, 24 and else ignore arg, so any value
    // including null is accepted there.
    override fun invoke(arg: Any?): Any? {
        return when (id) {
            // Ignores arg and builds a new j0_2 with tag 0 around the captured value on every
            // call.
            0 -> j0_2(0, captured as z0.k9_2)
            1 -> {
                val application = captured as RalteZoApplication
                val backupUriText = arg as String
                // The String argument is parsed as a Uri and returned, together with the
                // application, inside a newly constructed AppBackupTask.
                AppBackupTask(application, Uri.parse(backupUriText))
            }
            2 -> {
                val keys = captured as ac.k_2
                // A non-Int arg throws ClassCastException before d is reached.
                keys.d(arg as Int)
            }
            3 -> {
                val recomposer = captured as d1.e
                val recomposerObservers = recomposer.p
                val size = recomposer.r
                // Only the first r entries of p are visited, so p may be longer than the number of
                // live observers.
                for (i in 0..<size) {
                    val observer = recomposerObservers[i] as q2.q0_2
                    observer.c()
                }
                Unit
            }
            4 -> {
                (captured as c1.r_2).y(arg)
                Unit
            }
            5 -> {
                val host = captured as c1.h2_2
                val cause = arg as Throwable?
                val shutdownReason = CancellationException("Recomposer effect job completed")
                // The incoming cause, possibly null, is chained under a new CancellationException
                // so both the completion reason and the original failure are kept.
                shutdownReason.initCause(cause)
                // Everything below runs under host.c's monitor, so the state written through u and
                // the fields d, e and r_3 change together.
                synchronized(host.c) {
                    val shutdown = host.d
                    // With d present, state becomes ShuttingDown, d receives the reason through b,
                    // r_3 is cleared and a c0.n1_2 callback (tag 7) is registered with J; without
                    // d, the reason is stored in e and state goes straight to ShutDown.
                    if (shutdown != null) {
                        host.u.j(null, c1.c2_2.ShuttingDown)
                        shutdown.b(shutdownReason)
                        host.r_3 = null
                        shutdown.J(c0.n1_2(7, host, cause))
                    } else {
                        host.e = shutdownReason
                        host.u.j(null, c1.c2_2.ShutDown)
                    }
                }
                Unit
            }
            6 -> {
                val manager = captured as c1.p2_2
                // g must be non-null here or the !! throws NullPointerException; the comparison
                // that follows reads g a second time.
                val observerToken = manager.g!!
                if (manager.g != observerToken) {
                    c1.u1_2.b("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
                }
                val mutableSetObject = manager.f
                val oldWatchedObject = manager.d
                // Storage grows in stages: the first watched object sits in d, the second moves
                // both into set f and clears d, later ones are added to f. Example: watching A,
                // then B, then C gives d=A, then f={A,B} with d=null, then f={A,B,C}.
                if (mutableSetObject == null) {
                    if (oldWatchedObject == null) {
                        manager.d = arg
                    } else {
                        // A second watched object moves both into a set
                        val mutableSubscriptions = r.i0_2()
                        mutableSubscriptions.a(oldWatchedObject)
                        mutableSubscriptions.a(arg)
                        manager.f = mutableSubscriptions
                        manager.d = null
                    }
                } else {
                    // With f present, d is expected to be null; b is called with the message if it
                    // is not, before the add.
                    if (oldWatchedObject != null) {
                        c1.u1_2.b("workingSoleWatchedObject must be null when workingWatchSet is non-null")
                    }
                    mutableSetObject.a(arg)
                }
                Unit
            }
            7 -> {
                val sharedStorage = captured as c5.b0_2
                val asset = arg as c5.d_2
                val snapshot = asset.w
                // Returns null when the asset has no q, and again when c finds no replacement for
                // it.
                val lastWrapper = asset.q ?: return null
                // snapshot.a() is called here with its result discarded, and called again when
                // building the replacement.
                snapshot.a()
                val replacement = sharedStorage.c(lastWrapper) ?: return null
                // A replacement equal to the current wrapper means nothing changed, so the same
                // asset is returned; otherwise b() receives the replacement and replacement.c
                // applied to a fresh snapshot.a().
                if (replacement == lastWrapper) {
                    asset
                } else {
                    sharedStorage.b().b(replacement, replacement.c(snapshot.a()))
                }
            }
            8 -> {
                val transform = captured as (Any?) -> Any?
                transform((arg as String).trim()) as CharSequence
            }
            9 -> {
                val auth = captured as SupabaseSyncClient.AuthResult
                val state = arg as VaultSessionState
                // The access token is always replaced, while a null refresh token from auth keeps
                // the existing one; every other field is copied unchanged.
                state.copy(
                    accessToken = auth.accessToken,
                    refreshToken = auth.refreshToken ?: state.refreshToken,
                )
            }
            10 -> {
                // Restores the navigation controller state saved in the bundle
                val context = captured as Context
                val savedState = arg as Bundle?
                val host = e9.d_2.I(context)
                savedState?.setClassLoader(host.a_3.classLoader)
                val stateHolder = host.b
                val elementState = stateHolder.m
                if (savedState != null) {
                    // d and e are each set to null when their key is absent, so no earlier value
                    // survives a restore.
                    stateHolder.d =
                        if (savedState.containsKey("android-support-nav:controller:navigatorState")) {
                            qe.b_2.z(
                                "android-support-nav:controller:navigatorState",
                                savedState
                            )
                        } else null
                    stateHolder.e =
                        if (savedState.containsKey("android-support-nav:controller:backStack")) {
                            qe.b_2.A("android-support-nav:controller:backStack", savedState)
                                .toTypedArray()
                        } else null
                    // m is cleared on every restore with a non-null bundle, even when the
                    // back-stack-states key is absent.
                    elementState.clear()
                    if (savedState.containsKey("android-support-nav:controller:backStackDestIds") &&
                        savedState.containsKey("android-support-nav:controller:backStackIds")
                    ) {
                        // Destination ids and string ids are paired by position, and an empty
                        // string id is stored as null. Example: dest ids [5, 9] with ids ["a", ""]
                        // put 5→"a" and 9→null into l.
                        val backStackIds: IntArray =
                            savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                                ?: ub.a_2.x("android-support-nav:controller:backStackDestIds")
                        val backStackArgIds: ArrayList<String> =
                            savedState.getStringArrayList("android-support-nav:controller:backStackIds")
                                ?: ub.a_2.x("android-support-nav:controller:backStackIds")
                        var index: Int = 0
                        for (id in backStackIds) {
                            stateHolder.l.put(id, backStackArgIds[index].takeIf { it != "" })
                            ++index
                        }
                    }
                    if (savedState.containsKey("android-support-nav:controller:backStackStates")) {
                        val savesList: ArrayList<String> =
                            savedState.getStringArrayList("android-support-nav:controller:backStackStates")
                                ?: ub.a_2.x("android-support-nav:controller:backStackStates")
                        // Each listed id names a child key with the id appended; ids without that
                        // child key are skipped, and each Bundle list is wrapped in c5.e and kept
                        // in its original order in a deque under the id.
                        for (id in savesList) {
                            val childId: String =
                                "android-support-nav:controller:backStackStates:$id"
                            if (savedState.containsKey(childId)) {
                                val saves: List<Bundle> =
                                    qe.b_2.A(
                                        "android-support-nav:controller:backStackStates:$id",
                                        savedState
                                    )
                                val savesDeque = ArrayDeque<c5.e>(saves.size)
                                for (bs in saves) {
                                    savesDeque.addLast(c5.e(bs))
                                }
                                elementState[id] = savesDeque
                            }
                        }
                    }
                }
                if (savedState != null) {
                    // The flag is read twice with opposite defaults: a false read with default
                    // false plus a true read with default true means the key is absent.
                    val deepLinkHandled: Boolean =
                        savedState.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    // Null when the key is absent (reads true only with the default true)
                    val restoredDeepLinkHandled: Boolean? =
                        deepLinkHandled.takeIf {
                            it || !savedState.getBoolean(
                                "android-support-nav:controller:deepLinkHandled",
                                true
                            )
                        }
                    // An absent key and a stored false both leave host.e false; a null bundle
                    // leaves host.e untouched.
                    host.e = restoredDeepLinkHandled ?: false
                }
                host
            }
            11 -> {
                val entry = captured as PlannedPaymentEntity
                val currentCursor = arg as Long
                // Only a due date strictly after currentCursor is returned; a date equal to or
                // before it yields null.
                val dueForMonth = AnalyticsCalculator.nextDueDate(
                    AnalyticsCalculator.dayOfMonthFor(entry),
                    currentCursor,
                    entry.recurrence,
                )
                dueForMonth.takeIf { it > currentCursor }
            }
            12 -> {
                val measurer = captured as e0.o_2
                // Passes the Int argument to B, with the measurer's own e as the second argument.
                measurer.B(arg as Int, measurer.e)
            }
            13 -> {
                val scope = captured as e0.c0_2
                // The incoming delta is negated here and the result negated again on return, so
                // the caller gets the consumed amount in its own sign convention.
                var delta: Float = -(arg as Float)
                var consumed = 0.0f
                // Negative deltas proceed only when c() is true and positive ones only when b() is
                // true, while zero always passes; otherwise nothing is consumed and the branch
                // returns -0.0f.
                if ((!(delta < 0.0f) || scope.c()) && (!(delta > 0.0f) || scope.b())) {
                    // A leftover h above 0.5 in magnitude at entry is reported through b0.a_2.c.
                    if (!(Math.abs(scope.h) <= 0.5f)) {
                        b0.a_2.c("entered drag with non-zero pending scroll")
                    }
                    scope.d = true
                    // The delta accumulates in h, and only once its magnitude exceeds 0.5 is a
                    // whole-unit move attempted with the rounded value. Example: h=0.3 plus delta
                    // 0.4 gives 0.7, which rounds to 1.
                    scope.h += delta
                    if (Math.abs(scope.h) > 0.5f) {
                        val newOffset = scope.h
                        val newInt = Math.round(newOffset)
                        // a on the current value tries to apply the integer shift directly; if c
                        // is set it must also shift, and c is replaced only then, otherwise the
                        // direct path is abandoned.
                        val currentPrefetchState: e0.r_2? = (scope.f.value as e0.r_2).a(newInt, !scope.b)
                        val pinned = scope.c
                        val currentPinnedItems: e0.r_2? = if (currentPrefetchState != null && pinned != null) {
                            val shifted = pinned.a(newInt, true)
                            if (shifted != null) {
                                scope.c = shifted
                                currentPrefetchState
                            } else null
                        } else currentPrefetchState
                        // On success g applies the shifted result and w_3 is written to notify
                        // readers; otherwise l's k is called and i is given h() instead. In both
                        // cases i receives the change in h caused by those calls.
                        if (currentPinnedItems != null) {
                            scope.g(currentPinnedItems, scope.b, true)
                            scope.w_3.value = Unit
                            scope.i(newOffset - scope.h, currentPinnedItems)
                        } else {
                            scope.l?.k()
                            scope.i(
                                newOffset - scope.h,
                                scope.h()
                            )
                        }
                    }
                    // Remaining h over 0.5 is subtracted from the consumed amount and reset to
                    // zero, so unapplied scroll is reported as not consumed instead of carrying
                    // into the next call.
                    if (!(Math.abs(scope.h) <= 0.5f)) {
                        delta -= scope.h
                        scope.h = 0.0f
                    }
                    consumed = delta
                }
                -consumed
            }
            14 -> (captured as f0.t_2).t(arg as Int)
            15 -> {
                val scope = captured as f0.y_2
                // Same algorithm as branch 13 on f0.y_2: g is the pending offset, ub.a_2.I
                // replaces Math.round, e_2, r, f, h and j replace f, w_3, g, i and l, and no d
                // flag is set.
                var delta: Float = -(arg as Float)
                var consumed = 0.0f
                if ((!(delta < 0.0f) || scope.c()) && (!(delta > 0.0f) || scope.b())) {
                    if (!(Math.abs(scope.g) <= 0.5f)) {
                        b0.a_2.c("entered drag with non-zero pending scroll")
                    }
                    scope.g += delta
                    if (Math.abs(scope.g) > 0.5f) {
                        val newOffset = scope.g
                        val newInt = ub.a_2.I(newOffset)
                        val currentPrefetchState: f0.m_2? = (scope.e_2.value as f0.m_2).a(newInt, !scope.b)
                        val pinned = scope.c
                        val currentPinnedItems: f0.m_2? = if (currentPrefetchState != null && pinned != null) {
                            val shifted = pinned.a(newInt, true)
                            if (shifted != null) {
                                scope.c = shifted
                                currentPrefetchState
                            } else null
                        } else currentPrefetchState
                        if (currentPinnedItems != null) {
                            scope.f(currentPinnedItems, scope.b, true)
                            scope.r.value = Unit
                            scope.h(newOffset - scope.g, currentPinnedItems)
                        } else {
                            scope.j?.k()
                            scope.h(
                                newOffset - scope.g,
                                scope.g()
                            )
                        }
                    }
                    if (!(Math.abs(scope.g) <= 0.5f)) {
                        delta -= scope.g
                        scope.g = 0.0f
                    }
                    consumed = delta
                }
                -consumed
            }
            16 -> {
                // An element that is the collection itself prints as a placeholder, so a
                // self-containing collection does not recurse without end in toString.
                if (arg === captured) "(this Collection)" else arg.toString()
            }
            17 -> {
                val mapEntry = arg as Map.Entry<*, *>
                // The same self-reference guard applies separately to key and value. Example: an
                // entry mapping the map to 1 prints "(this Map)=1".
                val keyLabel: String = if (mapEntry.key === captured) "(this Map)" else mapEntry.key.toString()
                val valueLabel: String = if (mapEntry.value === captured) "(this Map)" else mapEntry.value.toString()
                "$keyLabel=$valueLabel"
            }
            18 -> {
                val item = captured as g0.w_2
                j0_2(1, item)
            }
            19 -> {
                val data = captured as g0.h0_2
                j0_2(3, data)
            }
            // Returns true when captured is null or when b returns null; otherwise b's result is
            // returned.
            20 -> (captured as p1.f?)?.b(arg) ?: true
            21 -> {
                val routeElement = captured as h3.e
                val data = arg as h3.r_2
                // Rebuilds the data with its first field set to null and the other four copied,
                // passes it to a, and returns p of the result.
                routeElement.a(
                    h3.r_2(null, data.b, data.c, data.d, data.e)
                ).p
            }
            22 -> {
                val baseIcon = captured as i3.g_2
                val editedIcon = arg as i3.g_2
                val mask = buildString {
                    // The line is prefixed with " > " when the edited command is the same instance
                    // as the base one; otherwise three spaces keep the columns aligned.
                    append(if (baseIcon === editedIcon) " > " else "   ")
                    append(
                        when (editedIcon) {
                            is i3.a_2 -> {
                                val command = editedIcon as i3.a_2
                                "CommitTextCommand(text.length=${command.a.q.length}, newCursorPosition=${command.b})"
                            }

                            is i3.v_2 -> {
                                val command = editedIcon as i3.v_2
                                "SetComposingTextCommand(text.length=${command.a.q.length}, newCursorPosition=${command.b})"
                            }

                            is i3.u_2 -> editedIcon.toString()

                            is i3.e -> editedIcon.toString()

                            is i3.f -> editedIcon.toString()

                            is i3.w_2 -> editedIcon.toString()

                            is i3.h_2 -> "FinishComposingTextCommand()"

                            is i3.d_2 -> "DeleteAllCommand()"

                            else -> "Unknown EditCommand: ${editedIcon::class.simpleName ?: "{anonymous EditCommand}"}"
                        }
                    )
                }
                // Returns the formatted line as a String.
                mask
            }
            23 -> {
                (captured as LedgerVaultBackup).let { vaultBackup ->
                    (arg as VaultSessionState).copy(
                        restoredFromBackup = true,
                        userName = vaultBackup.userName,
                    )
                }
            }
            // Ignores arg and returns the captured value after checking that it is a w6.g_2.
            24 -> captured as w6.g_2
            25 -> {
                val data = captured as v0.l_2
                val semantics = arg as a3.a0_2
                // data.a() is read on each call, so the property set on the receiver reflects data
                // at the moment these semantics are built.
                semantics.c(
                    v0.f0_2.c,
                    v0.e0_2(k0.c0_2.Cursor, data.a(), v0.d0_2.Middle, true),
                )
                Unit
            }
            26 -> {
                val slot = captured as k0.i1_2
                var delta: Float = arg as Float
                val orientation = slot.a
                // Example with a limit of 100 and a current position of 90: delta 20 gives 110, so
                // delta becomes 10; delta -95 gives -5, so delta becomes -90. The returned delta
                // is the part actually applied.
                val newPosition = orientation.g() + delta
                val cursorOffset = slot.b
                // Clamps the new position to the range 0..b
                if (newPosition > cursorOffset.g()) {
                    delta = cursorOffset.g() - orientation.g()
                } else if (newPosition < 0.0f) {
                    delta = -orientation.g()
                }
                orientation.h(orientation.g() + delta)
                delta
            }
            27 -> {
                val metric = captured as List<*>
                val canvasHost = arg as a3.a0_2
                // The list must be non-empty, since first() and last() throw otherwise; with one
                // point both labels are the same.
                val leadingDate = (metric.first() as TrendPoint).label
                val trailingDate = (metric.last() as TrendPoint).label
                // The first and last labels are filled into the format string to describe the
                // chart.
                a3.y_2.c(
                    canvasHost,
                    e9.d_2.n0("Line chart from %s to %s", arrayOf<Any?>(leadingDate, trailingDate)),
                )
                Unit
            }
            28 -> {
                val mode = captured as SessionMode
                (arg as VaultSessionState).copy(sessionMode = mode.name)
            }
            else -> {
                // Every unmatched id, including negatives and values above 28, calls b(null) on
                // the captured lc.c_2 and returns Unit.
                val libMap = captured as lc.c_2
                libMap.b(null)
                Unit
            }
        }
    }
}

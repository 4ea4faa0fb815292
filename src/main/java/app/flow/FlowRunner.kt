/*
 * One FlowCollector class serves several unrelated flows. The integer mode picks the branch of
 * emit, and each branch casts the four untyped fields to different types, so the constructor
 * arguments must match what that mode reads or emit throws ClassCastException. Modes 1 and 3
 * delegate to the two suspend helpers, and the other modes work inline. State that must outlive
 * one emission lives in the Ref holders and other objects passed in, not in this class.
 */
package app.flow

import android.content.Context
import app.ads.AdsGate
import java.time.LocalDate
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import a1.*
import c1.*
import c1.generic.c1
import e0.*
import k0.*
import v0.*
import w.*

/** Collector shared by several flows; [mode] selects what is done with each value and what [f0]..[f3] hold. */
@Suppress("UNCHECKED_CAST")
class FlowRunner(
    val f0: Any?,
    val f1: Any?,
    val f2: Any?,
    val f3: Any?,
    val mode: Int
) : FlowCollector<Any?> {

    // Reorders its arguments into the slots mode 3 reads: previous array in f0, keys in f1, key
    // slots in f2, downstream collector in f3.
    constructor(
        previousVersions: Ref.ObjectRef<IntArray?>,
        collector: FlowCollector<Set<String>>,
        keys: Array<String>,
        keyIndexes: IntArray
    ) : this(previousVersions, keys, keyIndexes, collector, 3)

    override suspend fun emit(value: Any?) {
        when (mode) {
            // Cancels and waits for the previous child job, then starts the next one undispatched.
            0 -> {
                val previousJob = f0 as Ref.ObjectRef<Job?>
                val running = previousJob.element
                // Joining after the cancel means the old child has completed before the next one
                // is launched.
                if (running != null) {
                    running.cancel(hc.l_2("Child of the scoped flow was cancelled"))
                    running.join()
                }
                // UNDISPATCHED runs the new child on the current thread up to its first suspension
                // before emit returns; storing the job lets the next value cancel it.
                previousJob.element = (f1 as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = hc.h_2(f2 as hc.k_2, f3 as FlowCollector<Any?>, value, null) as suspend CoroutineScope.() -> Unit
                )
            }
            1 -> refreshPermission(value as Boolean)
            2 -> {
                val booleanValue = value as Boolean
                val duesView = f2 as v0.s0_2
                val flowCollector = f0 as k0.o0_2
                if (booleanValue && flowCollector.b()) {
                    k0.k0_2.t(f1 as i3.y_2, flowCollector, duesView.n(), f3 as i3.j_2, duesView.b)
                }
                else
                k0.k0_2.k(flowCollector)
            }
            // Emits the keys whose tracked values changed since the previous array.
            3 -> collectChangedKeys(value as IntArray)
            // Keeps three counters from the emitted events and refreshes the node when one of its flags changes.
            4 -> {
                val financeActive = value as a0.j_2
                val allSelected = f2 as Ref.IntRef
                val bt = f1 as Ref.IntRef
                val duesActive = f0 as Ref.IntRef
                // The type checks are tried in order and are exclusive, so one event moves at most
                // one counter by one; unlisted event types change nothing.
                val changed = financeActive is a0.m_2
                if (changed) {
                    duesActive.element++
                } else if (financeActive is a0.n_2) {
                    duesActive.element--
                } else if (financeActive is a0.l_2) {
                    duesActive.element--
                } else if (financeActive is a0.h_2) {
                    bt.element++
                } else if (financeActive is a0.i_2) {
                    bt.element--
                } else if (financeActive is a0.d_2) {
                    allSelected.element++
                } else if (financeActive is a0.e) {
                    allSelected.element--
                }
                // Each flag is true while its counter is positive: two m_2 events then one n_2
                // leave duesActive at 1, so financeSeen stays true.
                val financeSeen = duesActive.element > 0
                val duesSeen = bt.element > 0
                val moneyHealthSeen = allSelected.element > 0
                val actionReady = f3 as w.b0_2
                var changeAction = actionReady.E != financeSeen
                if (changeAction) {
                    actionReady.E = financeSeen
                }
                // Because changeAction is or-ed forward, once an earlier flag changed the later
                // fields are reassigned even when equal, which keeps their value.
                changeAction = changeAction or (actionReady.F != duesSeen)
                if (changeAction) {
                    actionReady.F = duesSeen
                }
                changeAction = changeAction or (actionReady.G != moneyHealthSeen)
                if (changeAction) {
                    actionReady.G = moneyHealthSeen
                }
                if (changeAction) {
                    s2.l_2.m(actionReady)
                }
            }
            // Maps the list position to the first day of a month and reports its time value.
            else -> {
                (value as Number).toInt()
                val itemPosition = (f0 as e0.c0_2).e_2
                // The index from b.g() counts months from the start of the range: 26 gives
                // yearOffset 2 and month 26 % 12 + 1 = 3, so a range starting at 2000 yields 1
                // March 2002.
                val yearOffset = itemPosition.b.g() / 12
                val month = itemPosition.b.g() % 12 + 1
                val onDateChosen = f1 as (Long) -> Unit
                val calendar = f2 as a1.w0
                val year = (f3 as IntRange).first + yearOffset
                val residual = (calendar as a1.y0_2).e(LocalDate.of(year, month, 1)).e
                onDateChosen(residual)
            }
        }
    }

    /** Stores [granted]; while granted and the state is not yet set, asks [AdsGate] again; clears the last state when not granted. */
    suspend fun refreshPermission(granted: Boolean) {
        val hasTriggeredAlarm = f2 as c1.g1_2<Boolean>
        (f1 as c1.g1_2<Boolean>).value = granted
        // AdsGate is queried only while the f2 state is false; once it holds true, later granted
        // values skip the query.
        if (granted && !hasTriggeredAlarm.value) {
            val hasNotificationsEnabled = AdsGate.isAdsAllowed(f0 as Context)
            hasTriggeredAlarm.value = hasNotificationsEnabled
        }

        // A denial resets only f3; f2 keeps its last value.
        if (!granted) {
            (f3 as c1.g1_2<Boolean>).value = false
        }
    }

    suspend fun collectChangedKeys(latest: IntArray) {
        val keys = f1 as Array<String>
        val childRowGrowth = f3 as FlowCollector<Set<String>>
        val previous = f0 as Ref.ObjectRef<IntArray?>
        // With no earlier array there is nothing to compare, so the first emission reports every
        // key.
        if (previous.element == null) {
            childRowGrowth.emit(keys.toSet())
        } else {
            val buttonPressUp = f2 as IntArray
            var index = 0
            val changed = ArrayList<String>()
            for (key in keys) {
                val previousValues = checkNotNull(previous.element)
                // Keys and slots are walked in parallel: keys [a, b], slots [0, 2], previous [1,
                // 5, 7], latest [1, 6, 8] emits {b}.
                val slot = buttonPressUp[index]
                if (previousValues[slot] != latest[slot]) {
                    changed.add(key)
                }
                index++
            }
            if (!changed.isEmpty()) {
                childRowGrowth.emit(changed.toSet())
            }
        }
        // Stored even when nothing was emitted, so the next comparison is against these values.
        previous.element = latest
    }
}

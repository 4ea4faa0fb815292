@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.holder

import anim.DampedSpring
import anim.FloatSpec
import anim.RecurrenceCalculator
import anim.SpecList
import anim.VectorSpec
import app.changes.ChangeBuffer
import app.slots.SlotCursor
import com.google.android.gms.internal.ads.ly0

/**
 * R8's name for animation-core's VectorizedSpringSpec as `app/core/BudgetProgress.kt` (kind 20) builds it: one
 * spring of [dampingRatio] and [stiffness] a vector index, whose visibility threshold is that index of
 * [visibilityThreshold]; the vector answers go through the float-spec vector `ly0` over those springs.
 */
class TaggedHolder(
    private val dampingRatio: Float,
    private val stiffness: Float,
    private val visibilityThreshold: RecurrenceCalculator,
) : VectorSpec, SpecList {
    private val vectorized = ly0(this)

    /** R8 gives the runtime's composer the same name: its change writer, slot reader and pending counts (app/ui/StateActionLambda.kt kind 1). */
    var changeWriter = ChangeWriter()
    var reader: SlotCursor? = null
    var nodeCounts: IntArray? = null
    var providerUpdates: Any? = null

    override fun get(i: Int): FloatSpec = DampedSpring(dampingRatio, stiffness, visibilityThreshold[i])

    override fun getDurationNanos(initialValue: RecurrenceCalculator, targetValue: RecurrenceCalculator, initialVelocity: RecurrenceCalculator): Long =
        vectorized.c(initialValue, targetValue, initialVelocity)

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: RecurrenceCalculator, targetValue: RecurrenceCalculator, initialVelocity: RecurrenceCalculator): RecurrenceCalculator =
        vectorized.i(playTimeNanos, initialValue, targetValue, initialVelocity)

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: RecurrenceCalculator, targetValue: RecurrenceCalculator, initialVelocity: RecurrenceCalculator): RecurrenceCalculator =
        vectorized.l(playTimeNanos, initialValue, targetValue, initialVelocity)

    override fun getEndVelocity(initialValue: RecurrenceCalculator, targetValue: RecurrenceCalculator, initialVelocity: RecurrenceCalculator): RecurrenceCalculator =
        vectorized.s(initialValue, targetValue, initialVelocity)

    override fun getRecordSgName(): Boolean = false
}

/** The composer's change writer: the change list it writes to and whether it starts an implicit root group. */
class ChangeWriter {
    var changes: ChangeBuffer? = null
    var implicitRootStart = false
}

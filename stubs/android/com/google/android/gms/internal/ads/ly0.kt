@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.ads

import anim.RecurrenceCalculator
import anim.SpecList
import anim.VectorSpec
import androidx.compose.animation.core.newInstance

/**
 * R8 put animation-core's VectorizedFloatAnimationSpec under this Play-services name: a vector animation that runs
 * each index with the float spec the [SpecList] gives for it (`c` duration, the longest of the indices; `i` value,
 * `l` velocity, `s` end velocity). Used by `app/core/BudgetProgress.kt` (kind 20) and `app/holder/TaggedHolder.kt`.
 */
class ly0(spec: VectorSpec) {
    private val anims = spec as SpecList

    /**
     * What app/ledger/ui/ComposeLambdaContent.kt (kind 1, a copy of material3's dialog pane) reads of the same R8 name:
     * `r` the pane's Modifier and `t_3` its content (a ComposableLambda); nothing in the build creates one for it.
     */
    @JvmField var r: Any? = null
    @JvmField var t_3: Any? = null

    fun c(initialValue: RecurrenceCalculator, targetValue: RecurrenceCalculator, initialVelocity: RecurrenceCalculator): Long {
        var max = 0L
        for (i in 0 until initialValue.size) {
            max = maxOf(max, anims.get(i).getDurationNanos(initialValue[i], targetValue[i], initialVelocity[i]))
        }
        return max
    }

    fun i(playTimeNanos: Long, initialValue: RecurrenceCalculator, targetValue: RecurrenceCalculator, initialVelocity: RecurrenceCalculator): RecurrenceCalculator {
        val out = initialValue.newInstance()
        for (i in 0 until out.size) {
            out[i] = anims.get(i).getValueFromNanos(playTimeNanos, initialValue[i], targetValue[i], initialVelocity[i])
        }
        return out
    }

    fun l(playTimeNanos: Long, initialValue: RecurrenceCalculator, targetValue: RecurrenceCalculator, initialVelocity: RecurrenceCalculator): RecurrenceCalculator {
        val out = initialVelocity.newInstance()
        for (i in 0 until out.size) {
            out[i] = anims.get(i).getVelocityFromNanos(playTimeNanos, initialValue[i], targetValue[i], initialVelocity[i])
        }
        return out
    }

    fun s(initialValue: RecurrenceCalculator, targetValue: RecurrenceCalculator, initialVelocity: RecurrenceCalculator): RecurrenceCalculator {
        val out = initialVelocity.newInstance()
        for (i in 0 until out.size) {
            out[i] = anims.get(i).getEndVelocity(initialValue[i], targetValue[i], initialVelocity[i])
        }
        return out
    }
}

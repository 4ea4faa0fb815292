// Stands in for: WorkManager's BaseConstraintController (`TrackerConstraint`) and the listener its track() flow
// registers on the tracker (`TrackerListener`: each new state becomes ConstraintsNotMet(reason) or ConstraintsMet
// on the channel; isConstrained and reason are protected, reached by reflection), as
// app/background/tasks/BackgroundTaskContinuation.kt (body 22) names them.
package tracking

import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.controllers.BaseConstraintController
import kotlinx.coroutines.channels.ProducerScope

typealias TrackerConstraint = BaseConstraintController<*>

class TrackerListener(private val constraint: BaseConstraintController<*>?, private val scope: ProducerScope<Any?>?) : ConstraintListener<Any?> {
    override fun onConstraintChanged(newValue: Any?) {
        val owner = BaseConstraintController::class.java
        val constrained = owner.getDeclaredMethod("isConstrained", Any::class.java).apply { isAccessible = true }.invoke(constraint, newValue) as Boolean
        val reason = owner.getDeclaredMethod("getReason").apply { isAccessible = true }.invoke(constraint) as Int
        scope!!.trySend(if (constrained) ConstraintsState.ConstraintsNotMet(reason) else ConstraintsState.ConstraintsMet)
    }

    fun onChanged(value: Any?) = onConstraintChanged(value)
}

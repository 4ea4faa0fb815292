package app.work.constraints

import androidx.work.Constraints
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.Flow

/** A tracker of one kind of work constraint, written from its implementation `NetworkStateTracker`. */
interface ConstraintController {
    fun hasNetworkRequest(workSpec: WorkSpec): Boolean

    fun track(constraints: Constraints): Flow<Any?>
}

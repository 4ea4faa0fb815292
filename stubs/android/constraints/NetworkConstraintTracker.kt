// Stands in for: WorkManager's NetworkRequestConstraintController (its tag) and ConstraintsState.ConstraintsNotMet under
// the invented names of app/background/tasks/BackgroundTaskContinuation.kt (body 18).
package constraints

import androidx.work.Logger

typealias NetworkConstraintTracker = androidx.work.impl.constraints.NetworkRequestConstraintController
typealias ConstraintResult = androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet

object NetworkRequestController {
    @JvmField val TAG: String = Logger.tagWithPrefix("NetworkRequestConstraintController")
}

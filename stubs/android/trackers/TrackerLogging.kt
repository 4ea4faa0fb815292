// WorkManager's ConstraintTracker tag under the invented name of app/background/tasks/BackgroundTaskContinuation.kt.
package trackers

object TrackerLogging {
    @JvmField val TAG: String = androidx.work.Logger.tagWithPrefix("ConstraintTracker")
}

// Stands in for: kotlinx.coroutines' Job and its implementation as app/background/tasks/BackgroundTaskContinuation.kt
// (body 1) reads them: `isActive()` is Job.isActive.
package drawer

import kotlinx.coroutines.Job

typealias ActivityFlag = Job
typealias ActivityFlagImpl = Job

fun Job.isActive(): Boolean = isActive

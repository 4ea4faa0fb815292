package app.work.network

/**
 * The holder `app/ui/StateActionLambda.kt` reads the constraints tracker's log tag from; the tag itself is
 * [TAG] in ConstraintsTrackerUtils.kt (a file facade, which Kotlin cannot name as `ConstraintsTrackerUtils`).
 */
object ConstraintsTrackerUtils {
    @JvmField
    val TAG: String = app.work.network.TAG
}

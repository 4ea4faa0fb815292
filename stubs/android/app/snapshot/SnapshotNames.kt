package app.snapshot

/** Stand-ins for the runtime's internal snapshot observer handle and its shared counter (app/ui/StateActionLambda.kt kind 16). */
interface ReportViewSnapshotStateObserver {
    fun release()
}

typealias StateCounter = java.util.concurrent.atomic.AtomicInteger

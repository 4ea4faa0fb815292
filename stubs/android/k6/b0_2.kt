package k6

/**
 * R8's names in WorkManager as its operation launch (`app/ui/screens/TextMeasurementTask.kt`) uses them: `b0_2` the
 * Tracer (with `k6.b0_2.b`, package `k6.b0_2`, Operation.SUCCESS), `e0_2` Operation.State.FAILURE.
 */
typealias b0_2 = androidx.work.Tracer
typealias e0_2 = androidx.work.Operation.State.FAILURE

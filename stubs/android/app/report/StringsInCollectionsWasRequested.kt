package app.report

/** Stand-in for the runtime's internal holder of the shared snapshot counter (app/ui/StateActionLambda.kt kind 16). */
interface StringsInCollectionsWasRequested {
    val counter: Any?
}

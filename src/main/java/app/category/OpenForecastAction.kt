package app.category

/** A story circle's click (ForecastItemContent): hands the story's [index] to [onOpen]. */
class OpenForecastAction(private val index: Int, private val onOpen: (Any?) -> Any?) : () -> Unit {
    override fun invoke() {
        onOpen(index)
    }
}

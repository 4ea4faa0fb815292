package app.category

/**
 * Runs [onResult] when the result arrives.
 */
class ResultCallbackAdapter(val onResult: Action) : d8.a_2() {
    /**
     * The result's content is ignored; onResult runs on every arrival.
     */
    override fun w(result: p.r_2) {
        onResult.invoke()
    }
}

package app.work

import androidx.compose.runtime.State
import app.ledger.DateRangeSequence

/** The screen state a model's content is built for. */
interface ScreenState

/** A model whose [source] publishes the current date ranges in its flow. */
interface ScreenModel {
    val source: ScreenSource
}

interface ScreenSource {
    val flow: State<Any?>
}

/** The date ranges filtered for a screen state (ActionLambda2 kind 6). */
data class Filter(val ranges: DateRangeSequence, val state: ScreenState)

/** A model's content for a state with its filtered ranges (ActionLambda2 kind 6). */
data class ScreenContent(val model: ScreenModel, val state: ScreenState, val filter: Filter)

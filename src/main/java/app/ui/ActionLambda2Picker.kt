package app.ui

import androidx.compose.runtime.MutableState
import app.ledger.actions.MainViewModel

/**
 * The list picker's clicks (app/layout/DispatchLambda.kt kinds 8, 9 and 12: cases 10, 13 and 14): the picked list,
 * entry or item goes into [state], which the picker's screen reads.
 */
@Suppress("UNUSED_PARAMETER")
fun ActionLambda2(viewModel: MainViewModel, picked: Any?, state: MutableState<Any?>, caseIndex: Int): () -> Any? = { state.value = picked }
